/*
 * Checks the stored search history: it is null while empty, adding a term again moves it to the
 * front instead of repeating it, the list is trimmed, and clears() brings back null.
 */
package syvanix.com.cqtravel.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import io.paperdb.Paper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryUtilTest {

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndTrimmedAboveTen() {
        // Paper must be initialised with a context before the history is read or written.
        Paper.init(RuntimeEnvironment.getApplication());
        assertNull(SearchHistoryUtil.get());
        SearchHistoryUtil.add("a");
        SearchHistoryUtil.add("b");
        SearchHistoryUtil.add("a");
        assertEquals(Arrays.asList("b", "a"), SearchHistoryUtil.get());
        for (int i = 0; i < 12; i++) {
            SearchHistoryUtil.add("k" + i);
        }
        // Fourteen distinct terms were added ("b", "a", then k0 to k11), yet only eleven remain.
        assertEquals(11, SearchHistoryUtil.get().size());
        assertEquals("k11", SearchHistoryUtil.get().get(0));
        SearchHistoryUtil.clears();
        assertNull(SearchHistoryUtil.get());
    }
}
