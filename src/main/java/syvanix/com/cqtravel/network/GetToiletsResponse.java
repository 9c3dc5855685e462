package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Toilet;

import java.util.List;

/**
 * Body of getToilets; the list arrives under toilets.
 */
public class GetToiletsResponse {
  private List<Toilet> toilets;

  public List<Toilet> getToilets() {
    return toilets;
  }

  public void setToilets(List<Toilet> toilets) {
    this.toilets = toilets;
  }
}
