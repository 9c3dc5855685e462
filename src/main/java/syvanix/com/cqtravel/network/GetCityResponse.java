/*
 * Response body listing cities as Filter entries under cities.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Filter;

import java.util.List;

public class GetCityResponse {
  public List<Filter> cities;
}
