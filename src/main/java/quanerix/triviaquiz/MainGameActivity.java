/*
 * Runs the quiz screen. On creation it loads the question bank from TriviaQuizHelper, seeding it
 * first if it is empty, binds the question text and four option buttons, and shows the question at
 * index qid. Answer compares the tapped button's label with the current question's answer. A
 * mismatch shows a toast and keeps the question; a match advances qid and either redraws or starts
 * GameWon and finishes. updateQuestionAndOptions needs onCreate to have set the views and a
 * non-empty list.
 */
package quanerix.triviaquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MainGameActivity extends Activity {

    private List<TriviaQuestion> list;
    /**
     * Index of the question shown; it is 0 each time the activity is created, so every game starts
     * at the bank's first question.
     */
    private int qid = 0;
    private TextView txtQuestion;
    private Button buttonA, buttonB, buttonC, buttonD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_game);

        TriviaQuizHelper triviaQuizHelper = new TriviaQuizHelper(this);
        list = triviaQuizHelper.getAllOfTheQuestions();

        // allQuestion() adds every question again on each call, so the bank is filled only while
        // it is empty.
        if (list.isEmpty()) {
            triviaQuizHelper.allQuestion();
            list = triviaQuizHelper.getAllOfTheQuestions();
        }

        txtQuestion = findViewById(R.id.txtTriviaQuestion);
        buttonA = findViewById(R.id.buttonA);
        buttonB = findViewById(R.id.buttonB);
        buttonC = findViewById(R.id.buttonC);
        buttonD = findViewById(R.id.buttonD);

        updateQuestionAndOptions();
    }

    private void updateQuestionAndOptions() {
        // Requires qid < list.size(); Answer checks this before calling here.
        TriviaQuestion currentQuestion = list.get(qid);
        txtQuestion.setText(currentQuestion.getQuestion());
        buttonA.setText(currentQuestion.getOptA());
        buttonB.setText(currentQuestion.getOptB());
        buttonC.setText(currentQuestion.getOptC());
        buttonD.setText(currentQuestion.getOptD());
    }

    /**
     * Called by each option button; the right option moves on, and after the last question the
     * game is won.
     */
    public void Answer(View view){

        // The match is on exact text, so a question whose answer is "78" advances only from the
        // button labelled "78".
        if (!list.get(qid).getAnswer().equals(((Button) view).getText().toString())) {
            Toast.makeText(MainGameActivity.this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
            return;
        }

        qid++;
        // With 20 questions, a right answer at qid 19 makes qid 20, which fails this test and wins
        // the game.
        if (qid < list.size()) {
            updateQuestionAndOptions();
        } else {
            Intent gameWon = new Intent(MainGameActivity.this, GameWon.class);

            startActivity(gameWon);

            // Closing this activity means going back from the win screen does not return to a
            // finished game.
            finish();
        }
    }
}
