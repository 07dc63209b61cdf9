/*
 * Drives the game through its views under Robolectric. Each test starts the launcher activity with
 * StartApp.launch, reads the seeded bank back through a fresh TriviaQuizHelper and compares it
 * with what the screen shows. tap finds an option by its text, so the tests never depend on which
 * letter holds the answer. The tests cover the first screen and one-time seeding, the right, wrong
 * and winning path, and the way back from GameWon into a new game.
 */
package quanerix.triviaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Buttons are TextViews too, so this reads option labels as well as the question.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the option that is the answer, or the first other one when right is false. */
    private static void tap(Activity activity, String answer, boolean right) {
        for (int id : new int[]{R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD}) {
            // With right true this taps the button that equals the answer; with right false it
            // taps the first that does not. If no button qualifies, nothing is tapped.
            if (shown(activity, id).equals(answer) == right) {
                activity.findViewById(id).performClick();
                return;
            }
        }
    }

    @Test
    public void startShowsTheFirstQuestionAndItsOptions() throws Exception {
        Activity game = StartApp.launch();

        assertTrue(game instanceof MainGameActivity);
        // Read after launch because the first launch is what seeds the bank.
        TriviaQuestion first = new TriviaQuizHelper(game).getAllOfTheQuestions().get(0);
        assertEquals(first.getQuestion(), shown(game, R.id.txtTriviaQuestion));
        assertEquals(first.getOptA(), shown(game, R.id.buttonA));
        assertEquals(first.getOptB(), shown(game, R.id.buttonB));
        assertEquals(first.getOptC(), shown(game, R.id.buttonC));
        assertEquals(first.getOptD(), shown(game, R.id.buttonD));

        StartApp.launch();
        // The second launch finds the bank non-empty and must not seed again; 20 rather than 40
        // rows shows it did not.
        assertEquals(20, new TriviaQuizHelper(game).getAllOfTheQuestions().size());
    }

    @Test
    public void rightAnswersMoveOnWrongOnesKeepTheQuestionAndTheLastWinsTheGame() throws Exception {
        Activity game = StartApp.launch();
        List<TriviaQuestion> bank = new TriviaQuizHelper(game).getAllOfTheQuestions();

        tap(game, bank.get(0).getAnswer(), true);
        assertEquals(bank.get(1).getQuestion(), shown(game, R.id.txtTriviaQuestion));

        tap(game, bank.get(1).getAnswer(), false);
        assertEquals(game.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        // A wrong tap leaves qid at 1, so question 1 is still shown.
        assertEquals(bank.get(1).getQuestion(), shown(game, R.id.txtTriviaQuestion));

        // Starts at 1 because question 0 is done and question 1 is still showing; the last right
        // tap takes qid to bank.size() and wins.
        for (int i = 1; i < bank.size(); i++) {
            tap(game, bank.get(i).getAnswer(), true);
        }
        Intent won = shadowOf(game).getNextStartedActivity();
        assertEquals(GameWon.class.getName(), won.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void playAgainStartsANewGameAndClosesGameWon() {
        Activity gameWon = Robolectric.buildActivity(GameWon.class).setup().get();
        assertEquals(gameWon.getString(R.string.game_won), shown(gameWon, R.id.txtGameWon));

        gameWon.findViewById(R.id.btnPlayAgain).performClick();

        Intent playAgain = shadowOf(gameWon).getNextStartedActivity();
        assertEquals(MainGameActivity.class.getName(), playAgain.getComponent().getClassName());
        assertTrue(gameWon.isFinishing());
        // The new game is built from the intent GameWon started, and its qid is 0 again.
        Activity game = Robolectric.buildActivity(MainGameActivity.class, playAgain).setup().get();
        assertEquals(new TriviaQuizHelper(game).getAllOfTheQuestions().get(0).getQuestion(),
                shown(game, R.id.txtTriviaQuestion));
    }
}
