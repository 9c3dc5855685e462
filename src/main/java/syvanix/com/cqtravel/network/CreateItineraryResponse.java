/*
 * Response body carrying the created or updated Itinerary under travel_plan.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Itinerary;

public class CreateItineraryResponse {
  public Itinerary travel_plan;
}
