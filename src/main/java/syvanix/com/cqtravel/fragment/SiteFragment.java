/*
 * Shows one site as a page. The site from the arguments is bound to the layout, its images become
 * full-screen-height URIs for a presenter that drives the background image, and tapping the
 * overlay opens the site's detail screen. When the presenter reports a new image while this page
 * is marked visible, the image URI is posted on the event bus as a reside menu background event.
 * The presenter is started in onResume and stopped in onPause.
 */
package syvanix.com.cqtravel.fragment;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.databinding.FragmentSiteBinding;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.helper.SiteImagesPresenter;
import syvanix.com.cqtravel.model.Image;
import syvanix.com.cqtravel.model.Site;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SiteFragment extends BaseFragment implements SiteImagesPresenter.OnImageChangedListener {
  /**
   * Argument key under which the site is stored as a Parcelable.
   */
  private static final String SITE = "syvanix.com.cqtravel.fragment.SiteFragment.SITE";

  private Site site;
  private FragmentSiteBinding binding;
  private SiteImagesPresenter siteImagesPresenter;

  public SiteFragment() {
  }

  public static SiteFragment newInstance(Site site) {
    SiteFragment fragment = new SiteFragment();
    // Starts marked invisible, so onImageChanged posts nothing until the hint is set to true.
    fragment.setUserVisibleHint(false);
    Bundle args = new Bundle();
    args.putParcelable(SITE, site);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      site = getArguments().getParcelable(SITE);
    }
  }

    @Override
    public void onImageChanged(Uri uri) {
        // Only the visible page updates the reside menu background
        if (getUserVisibleHint()) {
            MainEvent mainEvent = new MainEvent();
            mainEvent.setChannel(MainEvent.MAIN_EVENT_CHANNEL_RESIDE_MENU_BACKGROUND_CONTROL);
            Bundle data = new Bundle();
            // The URI travels in the event's bundle under this key.
            data.putParcelable("syvanix.com.cqtravel.activity.HomeActivity.RESIDE_MENU_BACKGROUND_URI", uri);
            mainEvent.setData(data);
            EventBus.getDefault().post(mainEvent);
        }
    }

    @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_site, container, false);
    binding.setSite(site);

      List<Uri> images = new ArrayList<>();
      // One URI per site image, each sized to full-screen height for the activity.
      for (Image image : site.getImages()) {
          images.add(Uri.parse(image.getImageWithFullScreenHeight(getActivity())));
      }

      siteImagesPresenter = new SiteImagesPresenter(images, binding.ivBackground, this);

    binding.overlay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (site != null) {
          // The id is parsed with Integer.valueOf, so a non-numeric id throws
          // NumberFormatException.
          SiteDetailActivity.start(getContext(), Integer.valueOf(site.getId()));
        }
      }
    });
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The null check covers a resume or pause that happens before onCreateView has built the
    // presenter.
    if (siteImagesPresenter != null) {
        siteImagesPresenter.start();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (siteImagesPresenter != null) {
        siteImagesPresenter.stop();
    }
  }

}
