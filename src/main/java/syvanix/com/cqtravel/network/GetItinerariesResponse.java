/*
 * Response body listing Itinerary entries under the travel_plans key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Itinerary;

import java.util.List;

public class GetItinerariesResponse {
  public List<Itinerary> travel_plans;
}
