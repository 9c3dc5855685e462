/*
 * Response body listing labels as Filter entries keyed by Integer.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Filter;

import java.util.ArrayList;

public class GetSiteLabelResponse {
    public ArrayList<Filter<Integer>> labels;
}
