/*
 * Keeps recent search strings as one list in Paper's default book under a fixed key, newest first.
 * add reads the stored list, puts a new entry at the front and writes the whole list back. A
 * string already present is left where it is and nothing is written.
 */
package syvanix.com.cqtravel.utility;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryUtil extends BaseCacheUtil<String> {
    private static final String KEY = "SiteHistoryKey";

    public static void save(List<String> siteHistories){
        Paper.book().write(KEY,siteHistories);
    }


    public static List<String> get(){
        List<String> list = Paper.book().read(KEY);
        return  list;
    }

    public static void clears(){
        Paper.book().delete(KEY);
    }

    public static void add(String history){
        List<String> histories = get();
        if(histories == null)  histories = new ArrayList<>();
        if(!histories.contains(history)) {
            // An entry is dropped only when more than 10 are stored, so the list grows to 11 and
            // then stays at 11.
            if (histories.size() > 10) {
                histories.remove(histories.size() - 1);
            }
            histories.add(0, history);
            save(histories);
        }
    }
}
