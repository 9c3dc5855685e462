/*
 * Request body that wraps one Itinerary under the travel_plan key.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Itinerary;

public class CreateItineraryRequest {
  public Itinerary travel_plan;
}
