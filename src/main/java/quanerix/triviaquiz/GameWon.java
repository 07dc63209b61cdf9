/*
 * Shows the win screen, and its PlayAgain click handler starts a fresh MainGameActivity.
 */
package quanerix.triviaquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class GameWon extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_won);
    }

    /**
     * Calling finish removes this screen, so Back from the new game does not return here.
     */
    public void PlayAgain(View view){

        Intent playAgain =new Intent(GameWon.this,MainGameActivity.class);

        startActivity(playAgain);

        finish();
    }
}
