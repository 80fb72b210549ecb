/*
 * Checks that WordDatabase seeds its table with 25 words only once and looks up a word by its id
 * string.
 */
package infinity.vk.com.emotion_expressyourself;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WordDatabaseTest {
    @Test
    public void seedsTwentyFiveWordsAndAnswersByWordId() {
        WordDatabase database = new WordDatabase(RuntimeEnvironment.getApplication());
        Cursor all = database.getAll();
        assertEquals(25, all.getCount());
        all.close();

        List<String> word = database.getWord("7");
        // For id 7 the first two entries are both "7", followed by the title and the description.
        assertEquals(4, word.size());
        assertEquals("7", word.get(0));
        assertEquals("7", word.get(1));
        assertEquals("Kenopsia", word.get(2));
        assertTrue(word.get(3).startsWith("The eerie, forlorn atmosphere"));

        // An id past the last word gives an empty list, not an exception.
        assertTrue(database.getWord("26").isEmpty());

        // A second open finds the seeded table and adds no rows.
        all = new WordDatabase(RuntimeEnvironment.getApplication()).getAll();
        assertEquals(25, all.getCount());
        all.close();
    }
}
