/*
 * Shows a vertical list of site videos with a search box, and opens a site's detail screen in
 * video mode when a row's play button is tapped. onCreateView shows the progress bar and either
 * requests all videos or, when DataUtil already holds them, renders the cached list straight away.
 * The full load and keyword searches are both sent on channel 4 and tagged with this class name,
 * so onAPIEventReceived handles every reply the same way: it hides the progress bar and renders
 * the returned list on the UI thread, or it reports the failure.
 */
package syvanix.com.cqtravel.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.adapter.SiteVideoAdapter;
import syvanix.com.cqtravel.databinding.FragmentVideoBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.SiteVideo;
import syvanix.com.cqtravel.network.GetSiteVideosResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;

import java.util.List;
import java.util.Objects;

/**
 * Экран показа видео
 */
public class VideoFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    // View binding object
    private FragmentVideoBinding binding;


    /**
     * Фабричный метод для фрагмента.
     * @param param1 parameter 1.
     * @param param2 parameter 2.
     * @return A new instance of VideoFragment.
     */
    public static VideoFragment newInstance(String param1, String param2) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built directly, both fields stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Загружаем все видео, если они ещё не загружены
     */
    protected void loadAllSiteVideos() {
        if (!DataUtil.getInstance().isAllSiteVideosLoaded()) {
            // Channel 4 is shared with performSearch, so the full load and a search are handled by
            // the same reply branch.
            APIUtil.getInstance().getAllSiteVideos(4, getClass().getName());
        } else {
            // On the cached path no request is sent, so the bar shown in onCreateView must be
            // hidden here.
            hideProgressBar();
            renderVideos();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);

        binding.videoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The progress bar is shown before loading. It is hidden by a channel 4 reply, or at once
        // when the cached videos are rendered.
        showProgressBar();
        loadAllSiteVideos();

        binding.keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed before sending; an empty box sends an empty keyword rather than
                    // skipping the request.
                    String keyword = v.getText().toString().trim();
                    performSearch(keyword);

                    if (getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            // Closes the soft keyboard so the results are visible after a search.
                            imm.hideSoftInputFromWindow(binding.keyword.getWindowToken(), 0);
                        }
                    }

                    handled = true;
                }
                return handled;
            }
        });

        binding.chatFAB.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * В поисковой строке осуществляем поиск
     * @param keyword ключевое слово
     */
    private void performSearch(String keyword) {
        APIUtil.getInstance()
                .searchSiteVideos(4, getClass().getName(),
                        keyword);
        // The searching message stays until the channel 4 reply hides it.
        showProgressBar(R.string.searching);
    }

    /**
     * Отображение видео
     */
    private void renderVideos() {
        renderVideos(DataUtil.getInstance().getAllSiteVideos());
    }

    /**
     * A null list leaves the current adapter in place; otherwise a new adapter replaces the
     * previous results.
     */
    private void renderVideos(final List<SiteVideo> videos) {
        if (videos != null) {
            SiteVideoAdapter siteVideoAdapter = new SiteVideoAdapter(R.layout.item_site_video, videos);
            siteVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.playButton: {
                            SiteDetailActivity.startWithVideoMode(VideoFragment.this.getContext(),
                                    ((SiteVideo) Objects.requireNonNull(adapter.getItem(position))).getSite_id());
                        }
                        break;
                    }
                }
            });
            binding.videoList.setAdapter(siteVideoAdapter);
            // Shown when a search or load returns an empty list.
            siteVideoAdapter.setEmptyText(getContext(), R.string.empty_search_result);
        }
    }

    @Override
    public void onAPIEventReceived(final APIEvent apiEvent) {
        if (apiEvent.getSource().equals(getClass().getName())) {
            switch (apiEvent.getChannel()) {

                case 4:
                    // runOnUiThread needs the activity, so a reply that arrives while the fragment
                    // is detached is dropped without hiding the progress bar.
                    if (getActivity() != null) {
                        hideProgressBar();
                        if (apiEvent.isSuccessful()) {
                            final List<SiteVideo> videos = ((GetSiteVideosResponse) apiEvent.getResponseBody()).getSite_videos();
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clears the search box after every successful reply,
                                    // including the reply to the search itself.
                                    binding.keyword.setText("");
                                    renderVideos(videos);
                                }
                            });
                        } else {
                            handleAPIFailure(apiEvent);
                        }
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chatFAB: {
                // Opens the customer service screen from the chat button, as the site list does.
                CustomerServiceActivity.start(getContext());
            }
            break;
        }
    }
}
