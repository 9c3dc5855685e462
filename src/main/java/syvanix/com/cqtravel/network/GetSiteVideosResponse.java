/*
 * Response body wrapping the site_videos list; the underscored getter and setter keep the JSON
 * key's spelling.
 */
package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.SiteVideo;

import java.util.List;

public class GetSiteVideosResponse {
  private List<SiteVideo> site_videos;

  public List<SiteVideo> getSite_videos() {
    return site_videos;
  }

  public void setSite_videos(List<SiteVideo> site_videos) {
    this.site_videos = site_videos;
  }

}
