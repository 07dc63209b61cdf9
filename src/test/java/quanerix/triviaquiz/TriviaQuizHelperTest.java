/*
 * Tests TriviaQuizHelper directly, with the Robolectric application as context. Seeding must turn
 * an empty table into twenty rows that read back with their texts and ids, and onUpgrade must
 * leave the table empty.
 */
package quanerix.triviaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TriviaQuizHelperTest {

    private final TriviaQuizHelper helper = new TriviaQuizHelper(RuntimeEnvironment.getApplication());

    @Test
    public void allQuestionStoresTwentyQuestionsThatReadBack() {
        assertTrue(helper.getAllOfTheQuestions().isEmpty());

        helper.allQuestion();
        List<TriviaQuestion> questions = helper.getAllOfTheQuestions();

        assertEquals(20, questions.size());
        for (int i = 0; i < questions.size(); i++) {
            TriviaQuestion q = questions.get(i);
            // Ids run 1 to 20 in list order, so rows come back in the order allQuestion stored
            // them.
            assertEquals(i + 1, q.getId());
            // Each answer must be one of its own options, since the game advances only on an exact
            // label match.
            assertTrue(Arrays.asList(q.getOptA(), q.getOptB(), q.getOptC(), q.getOptD()).contains(q.getAnswer()));
        }
        TriviaQuestion fifth = questions.get(4);
        // (8 x 9) + 6 = 72 + 6 = 78, which is the fourth option.
        assertEquals(Arrays.asList("Hasil dari (8 x 9) + 6 ?", "77", "75", "72", "78", "78"),
                Arrays.asList(fifth.getQuestion(), fifth.getOptA(), fifth.getOptB(), fifth.getOptC(),
                        fifth.getOptD(), fifth.getAnswer()));
        assertEquals("Lordosis", questions.get(6).getAnswer());
    }

    @Test
    public void onUpgradeLeavesTheTableEmpty() {
        helper.allQuestion();

        // Called directly with versions 2 to 3, so the upgrade path runs without changing the
        // schema version.
        helper.onUpgrade(helper.getWritableDatabase(), 2, 3);

        assertTrue(helper.getAllOfTheQuestions().isEmpty());
    }
}
