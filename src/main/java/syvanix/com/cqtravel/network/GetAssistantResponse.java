/*
 * Response body wrapping one TravelAssistant reply under travel_assistant_response.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.TravelAssistant;

public class GetAssistantResponse {
  public TravelAssistant travel_assistant_response;
}
