package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Site;

import java.util.List;

/**
 * Body of the site endpoints. Lists arrive under sites,
 * the detail of one site under site.
 */
public class GetSitesResponse {
  private List<Site> sites;
  private Site site;

  public List<Site> getSites() {
    return sites;
  }

  public void setSites(List<Site> sites) {
    this.sites = sites;
  }

  public Site getSite() {
    return site;
  }

  public void setSite(Site site) {
    this.site = site;
  }
}
