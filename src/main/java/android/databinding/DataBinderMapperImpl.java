/*
 * Turns a layout id and an already-inflated root view into the binding object for that layout, and
 * maps tag strings and numeric ids back to layout ids and names. getDataBinder picks a branch by
 * layoutId, then requires the view's tag to equal that layout's "layout/<name>_0" string before it
 * constructs the binding. getLayoutId runs the reverse lookup from the same tag strings, through
 * the same hash constants, so the two switches must change together whenever a layout is added or
 * renamed. convertBrIdToString reads a fixed name table by index. No instance state is kept, so
 * every answer comes from a constant switch or a static array.
 */
package android.databinding;

import android.view.View;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityAccountBinding;
import syvanix.com.cqtravel.databinding.ActivityAccountBindingBinding;
import syvanix.com.cqtravel.databinding.ActivityAddPersonBinding;
import syvanix.com.cqtravel.databinding.ActivityApplyInvoiceBinding;
import syvanix.com.cqtravel.databinding.ActivityAudioDetailBinding;
import syvanix.com.cqtravel.databinding.ActivityCommitOrderBinding;
import syvanix.com.cqtravel.databinding.ActivityComplainBinding;
import syvanix.com.cqtravel.databinding.ActivityComplaintDetailBinding;
import syvanix.com.cqtravel.databinding.ActivityComplaintHistoryBinding;
import syvanix.com.cqtravel.databinding.ActivityCouponDetailBinding;
import syvanix.com.cqtravel.databinding.ActivityCreateItineraryBinding;
import syvanix.com.cqtravel.databinding.ActivityEditNicknameBinding;
import syvanix.com.cqtravel.databinding.ActivityFavoriteSitesBinding;
import syvanix.com.cqtravel.databinding.ActivityHomeBinding;
import syvanix.com.cqtravel.databinding.ActivityIntelligentCustomerServiceBinding;
import syvanix.com.cqtravel.databinding.ActivityItineraryDetailBinding;
import syvanix.com.cqtravel.databinding.ActivityLocaleSettingBinding;
import syvanix.com.cqtravel.databinding.ActivityLoginBinding;
import syvanix.com.cqtravel.databinding.ActivityMapBinding;
import syvanix.com.cqtravel.databinding.ActivityMyCouponBinding;
import syvanix.com.cqtravel.databinding.ActivityMyOrderBinding;
import syvanix.com.cqtravel.databinding.ActivityMyTrip2Binding;
import syvanix.com.cqtravel.databinding.ActivityMyTripBinding;
import syvanix.com.cqtravel.databinding.ActivityOrderDetailBinding;
import syvanix.com.cqtravel.databinding.ActivityPayBinding;
import syvanix.com.cqtravel.databinding.ActivityPhoneLoginBinding;
import syvanix.com.cqtravel.databinding.ActivityProfileBinding;
import syvanix.com.cqtravel.databinding.ActivityRefundBinding;
import syvanix.com.cqtravel.databinding.ActivitySearchSiteBinding;
import syvanix.com.cqtravel.databinding.ActivitySelectCouponBinding;
import syvanix.com.cqtravel.databinding.ActivitySettingBinding;
import syvanix.com.cqtravel.databinding.ActivitySiteAudioListBinding;
import syvanix.com.cqtravel.databinding.ActivitySiteDetailBinding;
import syvanix.com.cqtravel.databinding.ActivitySiteSearchBinding;
import syvanix.com.cqtravel.databinding.ActivitySiteVideoBinding;
import syvanix.com.cqtravel.databinding.ActivitySplashBinding;
import syvanix.com.cqtravel.databinding.ActivityTicketOrderBinding;
import syvanix.com.cqtravel.databinding.ActivityVideoPlayerBinding;
import syvanix.com.cqtravel.databinding.ActivityWelfareCenterBinding;
import syvanix.com.cqtravel.databinding.AudioPlayerLayoutBinding;
import syvanix.com.cqtravel.databinding.ContentAccountBinding;
import syvanix.com.cqtravel.databinding.ContentAccountBindingBinding;
import syvanix.com.cqtravel.databinding.ContentComplaintDetailBinding;
import syvanix.com.cqtravel.databinding.ContentEditNicknameBinding;
import syvanix.com.cqtravel.databinding.ContentFavoriteSitesBinding;
import syvanix.com.cqtravel.databinding.ContentLocaleSettingBinding;
import syvanix.com.cqtravel.databinding.ContentMyTrip2Binding;
import syvanix.com.cqtravel.databinding.ContentMyTripBinding;
import syvanix.com.cqtravel.databinding.ContentPhoneLoginBinding;
import syvanix.com.cqtravel.databinding.ContentSettingBinding;
import syvanix.com.cqtravel.databinding.ContentSiteDetailBinding;
import syvanix.com.cqtravel.databinding.ContentSiteSearchBinding;
import syvanix.com.cqtravel.databinding.CouponRecyclerviewLayoutBinding;
import syvanix.com.cqtravel.databinding.CustomDialogLayoutBinding;
import syvanix.com.cqtravel.databinding.DialogRegisterRemindLayoutBinding;
import syvanix.com.cqtravel.databinding.EmptyLayoutBinding;
import syvanix.com.cqtravel.databinding.FragmentAccountBinding;
import syvanix.com.cqtravel.databinding.FragmentComplaintListBinding;
import syvanix.com.cqtravel.databinding.FragmentHomeBinding;
import syvanix.com.cqtravel.databinding.FragmentMapBinding;
import syvanix.com.cqtravel.databinding.FragmentMyOrderBinding;
import syvanix.com.cqtravel.databinding.FragmentSiteBinding;
import syvanix.com.cqtravel.databinding.FragmentVideoBinding;
import syvanix.com.cqtravel.databinding.ItemAddPictureBinding;
import syvanix.com.cqtravel.databinding.ItemAddedPictureBinding;
import syvanix.com.cqtravel.databinding.ItemAudioFileBinding;
import syvanix.com.cqtravel.databinding.ItemComplaintBinding;
import syvanix.com.cqtravel.databinding.ItemComplaintImageBinding;
import syvanix.com.cqtravel.databinding.ItemCsComplaintBinding;
import syvanix.com.cqtravel.databinding.ItemCsSiteBinding;
import syvanix.com.cqtravel.databinding.ItemCsSiteNavBinding;
import syvanix.com.cqtravel.databinding.ItemCsSubsiteBinding;
import syvanix.com.cqtravel.databinding.ItemCsSubsiteNavBinding;
import syvanix.com.cqtravel.databinding.ItemCsToiletBinding;
import syvanix.com.cqtravel.databinding.ItemRepliedComplaintBinding;
import syvanix.com.cqtravel.databinding.ItemSiteBinding;
import syvanix.com.cqtravel.databinding.ItemSiteLabelBinding;
import syvanix.com.cqtravel.databinding.ItemSiteVideoBinding;
import syvanix.com.cqtravel.databinding.ItemSubtextBinding;
import syvanix.com.cqtravel.databinding.LayoutAccountOrderListBinding;
import syvanix.com.cqtravel.databinding.LayoutBottomOrderBinding;
import syvanix.com.cqtravel.databinding.LayoutCalendarHeaderBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderCertificateQrcodeBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderCommitNumberBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderDrawingBillBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderDrawingCertificateBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderStatusNoPaidBinding;
import syvanix.com.cqtravel.databinding.LayoutOrderUseCertificationNoPaidBinding;
import syvanix.com.cqtravel.databinding.LayoutSiteInfoBinding;
import syvanix.com.cqtravel.databinding.LayoutTicketOrderBinding;
import syvanix.com.cqtravel.databinding.MapShowAudioListLayoutBinding;
import syvanix.com.cqtravel.databinding.OrderTabLayoutBinding;
import syvanix.com.cqtravel.databinding.PlayingSiteLayoutBinding;
import syvanix.com.cqtravel.databinding.PopAddTicketManLayoutBinding;
import syvanix.com.cqtravel.databinding.PopChangeItineraryTimeLayoutBinding;
import syvanix.com.cqtravel.databinding.PopOrderNoticeLayoutBinding;
import syvanix.com.cqtravel.databinding.PopRefundReasonLayoutBinding;
import syvanix.com.cqtravel.databinding.PopTicketOrderDetailBinding;
import syvanix.com.cqtravel.databinding.PopTimeSelectorLayoutBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewAudioListLayoutBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewComplainItemBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewContractBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsLoadingBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsSiteBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsSiteItemBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsTextBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsUserTextBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsUserVoiceBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewFilterLayoutBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewFilterSiteLabelBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewItineraryEmptySiteBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewItineraryItemTitleBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewItinerarySiteBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewItinerarySitelistSiteBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewMyItineraryBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewPayBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewPayTicketDetailBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewRefundLayoutBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewSelectChangeTimeBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewSelectCoupon2Binding;
import syvanix.com.cqtravel.databinding.RecyclerviewSelectCouponBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewTicketCountPickerBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewTicketListBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewTicketOrderDetailsBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewTicketOrderInfoBinding;
import syvanix.com.cqtravel.databinding.SiteInfoLayoutBinding;
import syvanix.com.cqtravel.databinding.SiteOtherFilterLayoutBinding;
import syvanix.com.cqtravel.databinding.ToiletInfoLayoutBinding;

/**
 * Holds no fields. Each result depends only on the arguments, so any instance gives the same
 * answer for the same input.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up, because the class has no fields to initialise.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one root view. layoutId chooses the branch and the view's tag must
   * confirm it. A matched branch returns a new binding, a null tag throws RuntimeException, a
   * wrong tag throws IllegalArgumentException, and a layoutId with no case returns null. Example:
   * R.layout.fragment_map with tag "layout/fragment_map_0" yields a FragmentMapBinding, while the
   * same id with tag "layout/fragment_home_0" throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    ViewDataBinding localizedLayout = null;
    // Case labels must be constant expressions, so each R.layout field named below has to be a
    // compile-time constant, and no two of them may share a value.
    switch(layoutId) {
      // Every branch below runs the same three checks on the root view's tag: reject null, compare
      // its hash against one constant, then confirm with equals before constructing the binding.
      // Only a tag that passes all three yields a binding. Any other tag ends the branch with an
      // exception, so a matched case never falls through to the next case or to the null return at
      // the end.
      case R.layout.activity_account: {
          // The tag is read as a plain Object. layoutId already names the layout; the tag only
          // confirms that the view really holds it, and activity_account expects
          // "layout/activity_account_0".
          final Object tag = view.getTag();
          // An untagged view cannot be checked at all, so it fails early with RuntimeException
          // rather than IllegalArgumentException, which lets a caller tell a missing tag from a
          // wrong one.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Switching on the hash first means equals runs only for a plausible candidate. Here
          // there is a single candidate, so the hash test just gates the equals call.
          switch(tag.hashCode()) {
            // The same constant appears in getLayoutId beside the same tag string, so both methods
            // agree on which hash leads to "layout/activity_account_0". Editing one without the
            // other breaks the round trip from tag to layout id to binding.
            case -454842253: {
              // Distinct strings can share a hash, so equals is the deciding test. A tag with a
              // matching hash but different text breaks out and reaches the throw below.
              if(tag.equals("layout/activity_account_0")) {
                // The caller's bindingComponent and the tagged root view are handed to the binding
                // as they are. This method inflates nothing itself.
                return new ActivityAccountBinding(bindingComponent, view);
              }
              // Reached only when the hash matched but the text did not. Leaving the inner switch
              // leads straight to the exception.
              break;
            }
          }
          // Any non-null tag that is not exactly "layout/activity_account_0", such as
          // "layout/activity_account_1", ends here, and its text is put into the message.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
      // The tag "layout/activity_account_binding_0" begins like activity_account's tag but is a
      // longer string, so only this branch's equals accepts it.
      case R.layout.activity_account_binding: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -775953863: {
              if(tag.equals("layout/activity_account_binding_0")) {
                return new ActivityAccountBindingBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_account_binding is invalid. Received: " + tag);
        }
      // Expects "layout/activity_add_person_0". Its constant 2013744559 is the same value that
      // getLayoutId maps back to R.layout.activity_add_person.
      case R.layout.activity_add_person: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 2013744559: {
              if(tag.equals("layout/activity_add_person_0")) {
                return new ActivityAddPersonBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_add_person is invalid. Received: " + tag);
        }
      // A view inflated from another layout but passed with this layoutId fails here, because its
      // tag text differs from "layout/activity_apply_invoice_0".
      case R.layout.activity_apply_invoice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1146996190: {
              if(tag.equals("layout/activity_apply_invoice_0")) {
                return new ActivityApplyInvoiceBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_apply_invoice is invalid. Received: " + tag);
        }
      // A null tag throws RuntimeException, and a wrong non-null tag throws
      // IllegalArgumentException naming activity_audio_detail together with the tag received.
      case R.layout.activity_audio_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1108856150: {
              if(tag.equals("layout/activity_audio_detail_0")) {
                return new ActivityAudioDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_audio_detail is invalid. Received: " + tag);
        }
      // The root view must already hold the activity_commit_order hierarchy, since only the
      // existing view is passed on to the binding.
      case R.layout.activity_commit_order: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 2110690242: {
              if(tag.equals("layout/activity_commit_order_0")) {
                return new ActivityCommitOrderBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_commit_order is invalid. Received: " + tag);
        }
      // activity_complain and activity_complaint_detail are separate layouts. This branch needs
      // "layout/activity_complain_0" exactly, with no "t" after "complain".
      case R.layout.activity_complain: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -957094107: {
              if(tag.equals("layout/activity_complain_0")) {
                return new ActivityComplainBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
        }
      // Accepts only "layout/activity_complaint_detail_0". The content_complaint_detail branch
      // further down uses its own tag and constant, so the two cannot be confused.
      case R.layout.activity_complaint_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -757272927: {
              if(tag.equals("layout/activity_complaint_detail_0")) {
                return new ActivityComplaintDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_complaint_detail is invalid. Received: " + tag);
        }
      // The constant 1697963078 matches the getLayoutId entry for
      // "layout/activity_complaint_history_0", which keeps the forward and reverse lookups in
      // step.
      case R.layout.activity_complaint_history: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1697963078: {
              if(tag.equals("layout/activity_complaint_history_0")) {
                return new ActivityComplaintHistoryBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_complaint_history is invalid. Received: " + tag);
        }
      // Any other tag either misses this hash case or fails equals, and both paths reach the throw
      // naming activity_coupon_detail.
      case R.layout.activity_coupon_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 2139614672: {
              if(tag.equals("layout/activity_coupon_detail_0")) {
                return new ActivityCouponDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_coupon_detail is invalid. Received: " + tag);
        }
      // The tag must end in "_0"; a view carrying "layout/activity_create_itinerary" without the
      // suffix is rejected.
      case R.layout.activity_create_itinerary: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -569016060: {
              if(tag.equals("layout/activity_create_itinerary_0")) {
                return new ActivityCreateItineraryBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_create_itinerary is invalid. Received: " + tag);
        }
      // Expects "layout/activity_edit_nickname_0". The nested content_edit_nickname layout has its
      // own branch and tag, so each root is checked separately.
      case R.layout.activity_edit_nickname: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1224514551: {
              if(tag.equals("layout/activity_edit_nickname_0")) {
                return new ActivityEditNicknameBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
      // A mismatched tag, for example "layout/content_favorite_sites_0" passed with this activity
      // id, is rejected because the text differs.
      case R.layout.activity_favorite_sites: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1451238309: {
              if(tag.equals("layout/activity_favorite_sites_0")) {
                return new ActivityFavoriteSitesBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_favorite_sites is invalid. Received: " + tag);
        }
      // Hash constant 293647131 pairs with "layout/activity_home_0". fragment_home has a different
      // tag and constant, so the two stay distinct.
      case R.layout.activity_home: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 293647131: {
              if(tag.equals("layout/activity_home_0")) {
                return new ActivityHomeBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
      // The longest activity tag, "layout/activity_intelligent_customer_service_0", still goes
      // through the same hash-then-equals test.
      case R.layout.activity_intelligent_customer_service: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 554865176: {
              if(tag.equals("layout/activity_intelligent_customer_service_0")) {
                return new ActivityIntelligentCustomerServiceBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_intelligent_customer_service is invalid. Received: " + tag);
        }
      // Only "layout/activity_itinerary_detail_0" passes. A tag from the itinerary list layouts
      // further down would fail here.
      case R.layout.activity_itinerary_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1286800961: {
              if(tag.equals("layout/activity_itinerary_detail_0")) {
                return new ActivityItineraryDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_itinerary_detail is invalid. Received: " + tag);
        }
      // Accepts "layout/activity_locale_setting_0". content_locale_setting has its own case with
      // constant 265871527 rather than 27357927.
      case R.layout.activity_locale_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 27357927: {
              if(tag.equals("layout/activity_locale_setting_0")) {
                return new ActivityLocaleSettingBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_locale_setting is invalid. Received: " + tag);
        }
      // activity_login and activity_phone_login are separate branches.
      // "layout/activity_phone_login_0" passed with this id would be rejected.
      case R.layout.activity_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -237232145: {
              if(tag.equals("layout/activity_login_0")) {
                return new ActivityLoginBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
      // Constant -1648892318 must match the getLayoutId case that returns R.layout.activity_map.
      case R.layout.activity_map: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1648892318: {
              if(tag.equals("layout/activity_map_0")) {
                return new ActivityMapBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
      // Checks for "layout/activity_my_coupon_0". The select-coupon layouts carry different tags
      // and are not accepted here.
      case R.layout.activity_my_coupon: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -765460449: {
              if(tag.equals("layout/activity_my_coupon_0")) {
                return new ActivityMyCouponBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
      // Only the activity tag is valid here; "layout/fragment_my_order_0" with this layoutId
      // throws IllegalArgumentException.
      case R.layout.activity_my_order: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1135448247: {
              if(tag.equals("layout/activity_my_order_0")) {
                return new ActivityMyOrderBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
      // activity_my_trip and activity_my_trip2 are different layouts. equals compares full text,
      // so "layout/activity_my_trip2_0" never passes this branch.
      case R.layout.activity_my_trip: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -97162658: {
              if(tag.equals("layout/activity_my_trip_0")) {
                return new ActivityMyTripBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_my_trip is invalid. Received: " + tag);
        }
      // The "2" in "layout/activity_my_trip2_0" is part of the tag, so this branch and the one
      // above each accept exactly one string.
      case R.layout.activity_my_trip2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1282883158: {
              if(tag.equals("layout/activity_my_trip2_0")) {
                return new ActivityMyTrip2Binding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_my_trip2 is invalid. Received: " + tag);
        }
      // Expects "layout/activity_order_detail_0". The order-related sub-layouts further down each
      // carry their own tags.
      case R.layout.activity_order_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1509509342: {
              if(tag.equals("layout/activity_order_detail_0")) {
                return new ActivityOrderDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
      // Constant -1646113106 pairs with "layout/activity_pay_0" in both switches. recyclerview_pay
      // uses 607756483.
      case R.layout.activity_pay: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1646113106: {
              if(tag.equals("layout/activity_pay_0")) {
                return new ActivityPayBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
      // content_phone_login has a separate branch, so a content view passed with this activity id
      // fails the tag check.
      case R.layout.activity_phone_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1150571102: {
              if(tag.equals("layout/activity_phone_login_0")) {
                return new ActivityPhoneLoginBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
      // Only "layout/activity_profile_0" passes. A null tag still throws before any hash is taken,
      // so a missing tag never reaches hashCode.
      case R.layout.activity_profile: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 366786799: {
              if(tag.equals("layout/activity_profile_0")) {
                return new ActivityProfileBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
      // Expects "layout/activity_refund_0". recyclerview_refund_layout is handled on its own
      // further down.
      case R.layout.activity_refund: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1494944588: {
              if(tag.equals("layout/activity_refund_0")) {
                return new ActivityRefundBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
      // activity_search_site and activity_site_search are two different layouts with the words
      // reversed. Their tags and constants (2068944644 here, -2078855002 there) must not be
      // swapped.
      case R.layout.activity_search_site: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 2068944644: {
              if(tag.equals("layout/activity_search_site_0")) {
                return new ActivitySearchSiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_search_site is invalid. Received: " + tag);
        }
      // Accepts "layout/activity_select_coupon_0". Neither recyclerview_select_coupon tag matches
      // it.
      case R.layout.activity_select_coupon: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -33570737: {
              if(tag.equals("layout/activity_select_coupon_0")) {
                return new ActivitySelectCouponBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
        }
      // Constant -1398886442 is close in value to content_account's -1398263117 but is a separate
      // case. Exact int matching keeps them apart.
      case R.layout.activity_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1398886442: {
              if(tag.equals("layout/activity_setting_0")) {
                return new ActivitySettingBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
      // The tag "layout/activity_site_audio_list_0" is checked in full, so it does not match
      // recyclerview_audio_list_layout's tag.
      case R.layout.activity_site_audio_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -731730907: {
              if(tag.equals("layout/activity_site_audio_list_0")) {
                return new ActivitySiteAudioListBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_site_audio_list is invalid. Received: " + tag);
        }
      // Pairs with getLayoutId's -1922769649 case. content_site_detail has its own branch with
      // 1868187471.
      case R.layout.activity_site_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1922769649: {
              if(tag.equals("layout/activity_site_detail_0")) {
                return new ActivitySiteDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_site_detail is invalid. Received: " + tag);
        }
      // This is the reversed-word twin of activity_search_site. Only
      // "layout/activity_site_search_0" passes here.
      case R.layout.activity_site_search: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -2078855002: {
              if(tag.equals("layout/activity_site_search_0")) {
                return new ActivitySiteSearchBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_site_search is invalid. Received: " + tag);
        }
      // Expects "layout/activity_site_video_0". item_site_video and fragment_video have distinct
      // tags and constants.
      case R.layout.activity_site_video: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 911246975: {
              if(tag.equals("layout/activity_site_video_0")) {
                return new ActivitySiteVideoBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_site_video is invalid. Received: " + tag);
        }
      // A mismatched tag throws here just as in every other branch; activity_splash has no special
      // handling.
      case R.layout.activity_splash: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1573928931: {
              if(tag.equals("layout/activity_splash_0")) {
                return new ActivitySplashBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      // activity_ticket_order and layout_ticket_order are different layouts. Only
      // "layout/activity_ticket_order_0" is accepted.
      case R.layout.activity_ticket_order: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1634258793: {
              if(tag.equals("layout/activity_ticket_order_0")) {
                return new ActivityTicketOrderBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_ticket_order is invalid. Received: " + tag);
        }
      // Constant 2035309793 pairs with "layout/activity_video_player_0" in getLayoutId as well.
      case R.layout.activity_video_player: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 2035309793: {
              if(tag.equals("layout/activity_video_player_0")) {
                return new ActivityVideoPlayerBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
      // Expects "layout/activity_welfare_center_0". The exception names activity_welfare_center
      // and shows the tag received.
      case R.layout.activity_welfare_center: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 908340644: {
              if(tag.equals("layout/activity_welfare_center_0")) {
                return new ActivityWelfareCenterBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for activity_welfare_center is invalid. Received: " + tag);
        }
      // Tag "layout/audio_player_layout_0". Its constant 569299051 is shared only with the
      // matching getLayoutId case.
      case R.layout.audio_player_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 569299051: {
              if(tag.equals("layout/audio_player_layout_0")) {
                return new AudioPlayerLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for audio_player_layout is invalid. Received: " + tag);
        }
      // content_account and content_account_binding differ only by a suffix. equals separates
      // them, so each branch accepts one tag.
      case R.layout.content_account: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1398263117: {
              if(tag.equals("layout/content_account_0")) {
                return new ContentAccountBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_account is invalid. Received: " + tag);
        }
      // Expects "layout/content_account_binding_0". A view tagged for content_account would be
      // rejected with IllegalArgumentException.
      case R.layout.content_account_binding: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1971966855: {
              if(tag.equals("layout/content_account_binding_0")) {
                return new ContentAccountBindingBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_account_binding is invalid. Received: " + tag);
        }
      // Constant 821029985 pairs this content layout with its tag. The activity_complaint_detail
      // branch uses -757272927.
      case R.layout.content_complaint_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 821029985: {
              if(tag.equals("layout/content_complaint_detail_0")) {
                return new ContentComplaintDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_complaint_detail is invalid. Received: " + tag);
        }
      // Only "layout/content_edit_nickname_0" passes. The activity-level tag for the same screen
      // is rejected here.
      case R.layout.content_edit_nickname: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -246989239: {
              if(tag.equals("layout/content_edit_nickname_0")) {
                return new ContentEditNicknameBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_edit_nickname is invalid. Received: " + tag);
        }
      // Checks "layout/content_favorite_sites_0". A null tag still throws RuntimeException first.
      case R.layout.content_favorite_sites: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1689751909: {
              if(tag.equals("layout/content_favorite_sites_0")) {
                return new ContentFavoriteSitesBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_favorite_sites is invalid. Received: " + tag);
        }
      // Expects the content tag. Constant 265871527 is distinct from the activity_locale_setting
      // constant.
      case R.layout.content_locale_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 265871527: {
              if(tag.equals("layout/content_locale_setting_0")) {
                return new ContentLocaleSettingBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_locale_setting is invalid. Received: " + tag);
        }
      // content_my_trip and content_my_trip2 each accept only their own tag. Here that is
      // "layout/content_my_trip_0".
      case R.layout.content_my_trip: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1040583522: {
              if(tag.equals("layout/content_my_trip_0")) {
                return new ContentMyTripBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_my_trip is invalid. Received: " + tag);
        }
      // Accepts "layout/content_my_trip2_0" with constant 2101607446, which must stay equal to
      // getLayoutId's case for the same string.
      case R.layout.content_my_trip2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 2101607446: {
              if(tag.equals("layout/content_my_trip2_0")) {
                return new ContentMyTrip2Binding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_my_trip2 is invalid. Received: " + tag);
        }
      // Pairs with constant 646560926. activity_phone_login's branch uses 1150571102.
      case R.layout.content_phone_login: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 646560926: {
              if(tag.equals("layout/content_phone_login_0")) {
                return new ContentPhoneLoginBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_phone_login is invalid. Received: " + tag);
        }
      // Expects "layout/content_setting_0". A view carrying the activity_setting tag fails here.
      case R.layout.content_setting: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1952659990: {
              if(tag.equals("layout/content_setting_0")) {
                return new ContentSettingBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_setting is invalid. Received: " + tag);
        }
      // Constant 1868187471 must match the getLayoutId case that returns
      // R.layout.content_site_detail.
      case R.layout.content_site_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1868187471: {
              if(tag.equals("layout/content_site_detail_0")) {
                return new ContentSiteDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_site_detail is invalid. Received: " + tag);
        }
      // Only "layout/content_site_search_0" is accepted. The two activity search layouts have
      // their own tags.
      case R.layout.content_site_search: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1712102118: {
              if(tag.equals("layout/content_site_search_0")) {
                return new ContentSiteSearchBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for content_site_search is invalid. Received: " + tag);
        }
      // The word order in "layout/coupon_recyclerview_layout_0" differs from the recyclerview_*
      // tags; equals compares the whole string, so it has to be written exactly.
      case R.layout.coupon_recyclerview_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 841194562: {
              if(tag.equals("layout/coupon_recyclerview_layout_0")) {
                return new CouponRecyclerviewLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for coupon_recyclerview_layout is invalid. Received: " + tag);
        }
      // Expects "layout/custom_dialog_layout_0". Constant 133996841 pairs it with
      // R.layout.custom_dialog_layout in getLayoutId.
      case R.layout.custom_dialog_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 133996841: {
              if(tag.equals("layout/custom_dialog_layout_0")) {
                return new CustomDialogLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for custom_dialog_layout is invalid. Received: " + tag);
        }
      // Constant -2072933141 must match the getLayoutId case for
      // "layout/dialog_register_remind_layout_0".
      case R.layout.dialog_register_remind_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -2072933141: {
              if(tag.equals("layout/dialog_register_remind_layout_0")) {
                return new DialogRegisterRemindLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for dialog_register_remind_layout is invalid. Received: " + tag);
        }
      // Even this layout requires the full tag check. An untagged empty_layout view throws
      // RuntimeException rather than returning null.
      case R.layout.empty_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -949042030: {
              if(tag.equals("layout/empty_layout_0")) {
                return new EmptyLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
      // fragment_account and activity_account are separate branches. Only
      // "layout/fragment_account_0" passes here.
      case R.layout.fragment_account: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1118648948: {
              if(tag.equals("layout/fragment_account_0")) {
                return new FragmentAccountBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
      // Expects "layout/fragment_complaint_list_0". Item-level complaint layouts carry different
      // tags.
      case R.layout.fragment_complaint_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -184078771: {
              if(tag.equals("layout/fragment_complaint_list_0")) {
                return new FragmentComplaintListBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for fragment_complaint_list is invalid. Received: " + tag);
        }
      // Constant -1115993926 pairs with "layout/fragment_home_0". activity_home uses 293647131.
      case R.layout.fragment_home: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1115993926: {
              if(tag.equals("layout/fragment_home_0")) {
                return new FragmentHomeBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
      // A view from activity_map passed with this layoutId fails, because its tag reads
      // "layout/activity_map_0".
      case R.layout.fragment_map: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -447438621: {
              if(tag.equals("layout/fragment_map_0")) {
                return new FragmentMapBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
      // Only the fragment tag is valid here; the activity_my_order tag would throw
      // IllegalArgumentException.
      case R.layout.fragment_my_order: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1625932074: {
              if(tag.equals("layout/fragment_my_order_0")) {
                return new FragmentMyOrderBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
        }
      // Expects "layout/fragment_site_0". The many item and recyclerview site layouts below each
      // have their own tags.
      case R.layout.fragment_site: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -806405854: {
              if(tag.equals("layout/fragment_site_0")) {
                return new FragmentSiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for fragment_site is invalid. Received: " + tag);
        }
      // Constant -875993406 must stay equal to getLayoutId's case for "layout/fragment_video_0".
      case R.layout.fragment_video: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -875993406: {
              if(tag.equals("layout/fragment_video_0")) {
                return new FragmentVideoBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
      // item_add_picture and item_added_picture differ by "ed". equals keeps them apart, and their
      // constants also differ.
      case R.layout.item_add_picture: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1267544554: {
              if(tag.equals("layout/item_add_picture_0")) {
                return new ItemAddPictureBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_add_picture is invalid. Received: " + tag);
        }
      // Accepts "layout/item_added_picture_0" only. A view tagged "layout/item_add_picture_0"
      // throws here.
      case R.layout.item_added_picture: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1567842999: {
              if(tag.equals("layout/item_added_picture_0")) {
                return new ItemAddedPictureBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_added_picture is invalid. Received: " + tag);
        }
      // Constant -1627085635 pairs with "layout/item_audio_file_0" in getLayoutId.
      case R.layout.item_audio_file: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1627085635: {
              if(tag.equals("layout/item_audio_file_0")) {
                return new ItemAudioFileBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_audio_file is invalid. Received: " + tag);
        }
      // item_complaint, item_complaint_image, item_cs_complaint and item_replied_complaint are
      // four separate branches; this one accepts only "layout/item_complaint_0".
      case R.layout.item_complaint: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1531092661: {
              if(tag.equals("layout/item_complaint_0")) {
                return new ItemComplaintBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_complaint is invalid. Received: " + tag);
        }
      // Expects "layout/item_complaint_image_0". The item_complaint tag is a prefix of it but is
      // not equal to it, so it fails.
      case R.layout.item_complaint_image: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1743171857: {
              if(tag.equals("layout/item_complaint_image_0")) {
                return new ItemComplaintImageBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_complaint_image is invalid. Received: " + tag);
        }
      // Tag "layout/item_cs_complaint_0", constant -368642924. The plain item_complaint branch
      // uses 1531092661.
      case R.layout.item_cs_complaint: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -368642924: {
              if(tag.equals("layout/item_cs_complaint_0")) {
                return new ItemCsComplaintBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_cs_complaint is invalid. Received: " + tag);
        }
      // item_cs_site and item_cs_site_nav differ only by the suffix. This branch needs
      // "layout/item_cs_site_0" exactly.
      case R.layout.item_cs_site: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1375588160: {
              if(tag.equals("layout/item_cs_site_0")) {
                return new ItemCsSiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_cs_site is invalid. Received: " + tag);
        }
      // Accepts "layout/item_cs_site_nav_0". Constant 2006695716 must match its getLayoutId case.
      case R.layout.item_cs_site_nav: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 2006695716: {
              if(tag.equals("layout/item_cs_site_nav_0")) {
                return new ItemCsSiteNavBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_cs_site_nav is invalid. Received: " + tag);
        }
      // Tag "layout/item_cs_subsite_0". item_cs_site is a different layout whose name lacks "sub".
      case R.layout.item_cs_subsite: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1375204240: {
              if(tag.equals("layout/item_cs_subsite_0")) {
                return new ItemCsSubsiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_cs_subsite is invalid. Received: " + tag);
        }
      // Only "layout/item_cs_subsite_nav_0" passes. item_cs_subsite's tag is a prefix but not
      // equal.
      case R.layout.item_cs_subsite_nav: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 484697172: {
              if(tag.equals("layout/item_cs_subsite_nav_0")) {
                return new ItemCsSubsiteNavBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_cs_subsite_nav is invalid. Received: " + tag);
        }
      // Constant 1554950790 pairs with "layout/item_cs_toilet_0". toilet_info_layout has its own
      // branch at the end.
      case R.layout.item_cs_toilet: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1554950790: {
              if(tag.equals("layout/item_cs_toilet_0")) {
                return new ItemCsToiletBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_cs_toilet is invalid. Received: " + tag);
        }
      // Expects "layout/item_replied_complaint_0". The other complaint item tags are rejected
      // here.
      case R.layout.item_replied_complaint: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1475278703: {
              if(tag.equals("layout/item_replied_complaint_0")) {
                return new ItemRepliedComplaintBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_replied_complaint is invalid. Received: " + tag);
        }
      // The shortest site item tag, "layout/item_site_0", is still checked in full, so
      // item_site_label and item_site_video tags fail here.
      case R.layout.item_site: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1309240193: {
              if(tag.equals("layout/item_site_0")) {
                return new ItemSiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_site is invalid. Received: " + tag);
        }
      // Accepts "layout/item_site_label_0". recyclerview_filter_site_label is a separate layout
      // with its own branch.
      case R.layout.item_site_label: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1258257076: {
              if(tag.equals("layout/item_site_label_0")) {
                return new ItemSiteLabelBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_site_label is invalid. Received: " + tag);
        }
      // Constant 1774242427 pairs with "layout/item_site_video_0" in getLayoutId.
      case R.layout.item_site_video: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1774242427: {
              if(tag.equals("layout/item_site_video_0")) {
                return new ItemSiteVideoBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_site_video is invalid. Received: " + tag);
        }
      // Expects "layout/item_subtext_0". A null tag throws before the hash is computed.
      case R.layout.item_subtext: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 104353591: {
              if(tag.equals("layout/item_subtext_0")) {
                return new ItemSubtextBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for item_subtext is invalid. Received: " + tag);
        }
      // Tag "layout/layout_account_order_list_0", constant 1549389890. These layout_* names repeat
      // the word "layout" inside the tag.
      case R.layout.layout_account_order_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1549389890: {
              if(tag.equals("layout/layout_account_order_list_0")) {
                return new LayoutAccountOrderListBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_account_order_list is invalid. Received: " + tag);
        }
      // Only "layout/layout_bottom_order_0" passes. Note the doubled "layout" segment that the tag
      // must contain.
      case R.layout.layout_bottom_order: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 394689019: {
              if(tag.equals("layout/layout_bottom_order_0")) {
                return new LayoutBottomOrderBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_bottom_order is invalid. Received: " + tag);
        }
      // Constant -290139057 must match the getLayoutId case returning
      // R.layout.layout_calendar_header.
      case R.layout.layout_calendar_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -290139057: {
              if(tag.equals("layout/layout_calendar_header_0")) {
                return new LayoutCalendarHeaderBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_calendar_header is invalid. Received: " + tag);
        }
      // Expects "layout/layout_order_certificate_qrcode_0". The other layout_order_* tags are each
      // checked in their own branch.
      case R.layout.layout_order_certificate_qrcode: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1569915464: {
              if(tag.equals("layout/layout_order_certificate_qrcode_0")) {
                return new LayoutOrderCertificateQrcodeBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_order_certificate_qrcode is invalid. Received: " + tag);
        }
      // Accepts "layout/layout_order_commit_number_0" only, with constant -1161080511.
      case R.layout.layout_order_commit_number: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1161080511: {
              if(tag.equals("layout/layout_order_commit_number_0")) {
                return new LayoutOrderCommitNumberBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_order_commit_number is invalid. Received: " + tag);
        }
      // layout_order_drawing_bill and layout_order_drawing_certificate share a prefix. This branch
      // needs the "_bill_0" ending.
      case R.layout.layout_order_drawing_bill: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1346463450: {
              if(tag.equals("layout/layout_order_drawing_bill_0")) {
                return new LayoutOrderDrawingBillBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_order_drawing_bill is invalid. Received: " + tag);
        }
      // Tag "layout/layout_order_drawing_certificate_0". It is unrelated to
      // layout_order_certificate_qrcode despite the shared word.
      case R.layout.layout_order_drawing_certificate: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1186677862: {
              if(tag.equals("layout/layout_order_drawing_certificate_0")) {
                return new LayoutOrderDrawingCertificateBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_order_drawing_certificate is invalid. Received: " + tag);
        }
      // Expects "layout/layout_order_status_no_paid_0". layout_order_use_certification_no_paid
      // ends the same way but is a separate branch.
      case R.layout.layout_order_status_no_paid: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -210910961: {
              if(tag.equals("layout/layout_order_status_no_paid_0")) {
                return new LayoutOrderStatusNoPaidBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_order_status_no_paid is invalid. Received: " + tag);
        }
      // Constant 4554685 is the only small positive value among these cases; matching is still on
      // exact int value followed by equals.
      case R.layout.layout_order_use_certification_no_paid: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 4554685: {
              if(tag.equals("layout/layout_order_use_certification_no_paid_0")) {
                return new LayoutOrderUseCertificationNoPaidBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_order_use_certification_no_paid is invalid. Received: " + tag);
        }
      // layout_site_info and site_info_layout are two different layouts. This branch accepts only
      // "layout/layout_site_info_0".
      case R.layout.layout_site_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -182461881: {
              if(tag.equals("layout/layout_site_info_0")) {
                return new LayoutSiteInfoBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_site_info is invalid. Received: " + tag);
        }
      // Tag "layout/layout_ticket_order_0". activity_ticket_order's tag is rejected here.
      case R.layout.layout_ticket_order: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 641128924: {
              if(tag.equals("layout/layout_ticket_order_0")) {
                return new LayoutTicketOrderBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for layout_ticket_order is invalid. Received: " + tag);
        }
      // Constant -942625735 pairs with "layout/map_show_audio_list_layout_0" in getLayoutId.
      case R.layout.map_show_audio_list_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -942625735: {
              if(tag.equals("layout/map_show_audio_list_layout_0")) {
                return new MapShowAudioListLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for map_show_audio_list_layout is invalid. Received: " + tag);
        }
      // Expects "layout/order_tab_layout_0". A mismatched tag ends with IllegalArgumentException
      // naming order_tab_layout.
      case R.layout.order_tab_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 309395995: {
              if(tag.equals("layout/order_tab_layout_0")) {
                return new OrderTabLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for order_tab_layout is invalid. Received: " + tag);
        }
      // Accepts "layout/playing_site_layout_0" only.
      case R.layout.playing_site_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -390966563: {
              if(tag.equals("layout/playing_site_layout_0")) {
                return new PlayingSiteLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for playing_site_layout is invalid. Received: " + tag);
        }
      // The pop_* layouts each get their own branch. This one needs
      // "layout/pop_add_ticket_man_layout_0".
      case R.layout.pop_add_ticket_man_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -464979454: {
              if(tag.equals("layout/pop_add_ticket_man_layout_0")) {
                return new PopAddTicketManLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for pop_add_ticket_man_layout is invalid. Received: " + tag);
        }
      // Constant -648396163 must match the getLayoutId case for
      // "layout/pop_change_itinerary_time_layout_0".
      case R.layout.pop_change_itinerary_time_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -648396163: {
              if(tag.equals("layout/pop_change_itinerary_time_layout_0")) {
                return new PopChangeItineraryTimeLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for pop_change_itinerary_time_layout is invalid. Received: " + tag);
        }
      // Expects "layout/pop_order_notice_layout_0".
      case R.layout.pop_order_notice_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 199844062: {
              if(tag.equals("layout/pop_order_notice_layout_0")) {
                return new PopOrderNoticeLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for pop_order_notice_layout is invalid. Received: " + tag);
        }
      // Tag "layout/pop_refund_reason_layout_0", constant 1487119586. activity_refund has its own
      // branch.
      case R.layout.pop_refund_reason_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1487119586: {
              if(tag.equals("layout/pop_refund_reason_layout_0")) {
                return new PopRefundReasonLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for pop_refund_reason_layout is invalid. Received: " + tag);
        }
      // Unlike most pop_* tags, "layout/pop_ticket_order_detail_0" has no "_layout" part, and
      // equals requires it exactly as written.
      case R.layout.pop_ticket_order_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 833916179: {
              if(tag.equals("layout/pop_ticket_order_detail_0")) {
                return new PopTicketOrderDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for pop_ticket_order_detail is invalid. Received: " + tag);
        }
      // Constant 744857468 pairs with "layout/pop_time_selector_layout_0".
      case R.layout.pop_time_selector_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 744857468: {
              if(tag.equals("layout/pop_time_selector_layout_0")) {
                return new PopTimeSelectorLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for pop_time_selector_layout is invalid. Received: " + tag);
        }
      // Expects "layout/recyclerview_audio_list_layout_0". activity_site_audio_list and
      // map_show_audio_list_layout are separate.
      case R.layout.recyclerview_audio_list_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -485285091: {
              if(tag.equals("layout/recyclerview_audio_list_layout_0")) {
                return new RecyclerviewAudioListLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_audio_list_layout is invalid. Received: " + tag);
        }
      // Tag "layout/recyclerview_complain_item_0" uses "complain", not "complaint", and is checked
      // letter for letter.
      case R.layout.recyclerview_complain_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1392921596: {
              if(tag.equals("layout/recyclerview_complain_item_0")) {
                return new RecyclerviewComplainItemBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_complain_item is invalid. Received: " + tag);
        }
      // Accepts "layout/recyclerview_contract_0" only.
      case R.layout.recyclerview_contract: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -169204711: {
              if(tag.equals("layout/recyclerview_contract_0")) {
                return new RecyclerviewContractBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_contract is invalid. Received: " + tag);
        }
      // The recyclerview_cs_* layouts each have one branch. This one needs
      // "layout/recyclerview_cs_loading_0".
      case R.layout.recyclerview_cs_loading: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1318137652: {
              if(tag.equals("layout/recyclerview_cs_loading_0")) {
                return new RecyclerviewCsLoadingBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_cs_loading is invalid. Received: " + tag);
        }
      // recyclerview_cs_site and recyclerview_cs_site_item differ by suffix. Only
      // "layout/recyclerview_cs_site_0" passes here.
      case R.layout.recyclerview_cs_site: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -979799727: {
              if(tag.equals("layout/recyclerview_cs_site_0")) {
                return new RecyclerviewCsSiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_cs_site is invalid. Received: " + tag);
        }
      // Constant -1749800573 pairs with "layout/recyclerview_cs_site_item_0".
      case R.layout.recyclerview_cs_site_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1749800573: {
              if(tag.equals("layout/recyclerview_cs_site_item_0")) {
                return new RecyclerviewCsSiteItemBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_cs_site_item is invalid. Received: " + tag);
        }
      // recyclerview_cs_text and recyclerview_cs_user_text are distinct. This branch accepts the
      // tag without "user_".
      case R.layout.recyclerview_cs_text: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -954731081: {
              if(tag.equals("layout/recyclerview_cs_text_0")) {
                return new RecyclerviewCsTextBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_cs_text is invalid. Received: " + tag);
        }
      // Expects "layout/recyclerview_cs_user_text_0", constant -188519399.
      case R.layout.recyclerview_cs_user_text: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -188519399: {
              if(tag.equals("layout/recyclerview_cs_user_text_0")) {
                return new RecyclerviewCsUserTextBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_cs_user_text is invalid. Received: " + tag);
        }
      // Tag "layout/recyclerview_cs_user_voice_0". The text variant above is rejected here.
      case R.layout.recyclerview_cs_user_voice: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 497812808: {
              if(tag.equals("layout/recyclerview_cs_user_voice_0")) {
                return new RecyclerviewCsUserVoiceBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_cs_user_voice is invalid. Received: " + tag);
        }
      // Accepts "layout/recyclerview_filter_layout_0". site_other_filter_layout has its own
      // branch.
      case R.layout.recyclerview_filter_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1331125460: {
              if(tag.equals("layout/recyclerview_filter_layout_0")) {
                return new RecyclerviewFilterLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_filter_layout is invalid. Received: " + tag);
        }
      // Constant -692135170 must match the getLayoutId case for
      // "layout/recyclerview_filter_site_label_0".
      case R.layout.recyclerview_filter_site_label: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -692135170: {
              if(tag.equals("layout/recyclerview_filter_site_label_0")) {
                return new RecyclerviewFilterSiteLabelBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_filter_site_label is invalid. Received: " + tag);
        }
      // The four recyclerview_itinerary_* layouts each accept one tag. Here it is
      // "layout/recyclerview_itinerary_empty_site_0".
      case R.layout.recyclerview_itinerary_empty_site: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -756784652: {
              if(tag.equals("layout/recyclerview_itinerary_empty_site_0")) {
                return new RecyclerviewItineraryEmptySiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_itinerary_empty_site is invalid. Received: " + tag);
        }
      // Expects "layout/recyclerview_itinerary_item_title_0".
      case R.layout.recyclerview_itinerary_item_title: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 812657767: {
              if(tag.equals("layout/recyclerview_itinerary_item_title_0")) {
                return new RecyclerviewItineraryItemTitleBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_itinerary_item_title is invalid. Received: " + tag);
        }
      // recyclerview_itinerary_site and recyclerview_itinerary_sitelist_site differ only by
      // "list". This branch takes the shorter tag.
      case R.layout.recyclerview_itinerary_site: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1861581378: {
              if(tag.equals("layout/recyclerview_itinerary_site_0")) {
                return new RecyclerviewItinerarySiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_itinerary_site is invalid. Received: " + tag);
        }
      // Accepts "layout/recyclerview_itinerary_sitelist_site_0", constant -1679058808.
      case R.layout.recyclerview_itinerary_sitelist_site: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1679058808: {
              if(tag.equals("layout/recyclerview_itinerary_sitelist_site_0")) {
                return new RecyclerviewItinerarySitelistSiteBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_itinerary_sitelist_site is invalid. Received: " + tag);
        }
      // Tag "layout/recyclerview_my_itinerary_0". activity_my_trip layouts are unrelated branches.
      case R.layout.recyclerview_my_itinerary: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1130248383: {
              if(tag.equals("layout/recyclerview_my_itinerary_0")) {
                return new RecyclerviewMyItineraryBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_my_itinerary is invalid. Received: " + tag);
        }
      // recyclerview_pay's tag is a prefix of recyclerview_pay_ticket_detail's, but equals
      // compares the whole string, so only "layout/recyclerview_pay_0" passes.
      case R.layout.recyclerview_pay: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 607756483: {
              if(tag.equals("layout/recyclerview_pay_0")) {
                return new RecyclerviewPayBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_pay is invalid. Received: " + tag);
        }
      // Expects "layout/recyclerview_pay_ticket_detail_0", constant 173763304.
      case R.layout.recyclerview_pay_ticket_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 173763304: {
              if(tag.equals("layout/recyclerview_pay_ticket_detail_0")) {
                return new RecyclerviewPayTicketDetailBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_pay_ticket_detail is invalid. Received: " + tag);
        }
      // Accepts "layout/recyclerview_refund_layout_0" only.
      case R.layout.recyclerview_refund_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -1340076244: {
              if(tag.equals("layout/recyclerview_refund_layout_0")) {
                return new RecyclerviewRefundLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_refund_layout is invalid. Received: " + tag);
        }
      // Constant -568160000 pairs with "layout/recyclerview_select_change_time_0".
      case R.layout.recyclerview_select_change_time: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -568160000: {
              if(tag.equals("layout/recyclerview_select_change_time_0")) {
                return new RecyclerviewSelectChangeTimeBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_select_change_time is invalid. Received: " + tag);
        }
      // recyclerview_select_coupon and recyclerview_select_coupon2 are separate. This branch needs
      // the tag without the "2".
      case R.layout.recyclerview_select_coupon: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1000029220: {
              if(tag.equals("layout/recyclerview_select_coupon_0")) {
                return new RecyclerviewSelectCouponBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_select_coupon is invalid. Received: " + tag);
        }
      // Expects "layout/recyclerview_select_coupon2_0", constant 936093008 rather than 1000029220.
      case R.layout.recyclerview_select_coupon2: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 936093008: {
              if(tag.equals("layout/recyclerview_select_coupon2_0")) {
                return new RecyclerviewSelectCoupon2Binding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_select_coupon2 is invalid. Received: " + tag);
        }
      // Tag "layout/recyclerview_ticket_count_picker_0".
      case R.layout.recyclerview_ticket_count_picker: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 912141804: {
              if(tag.equals("layout/recyclerview_ticket_count_picker_0")) {
                return new RecyclerviewTicketCountPickerBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_ticket_count_picker is invalid. Received: " + tag);
        }
      // Accepts "layout/recyclerview_ticket_list_0", constant 1409924556.
      case R.layout.recyclerview_ticket_list: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 1409924556: {
              if(tag.equals("layout/recyclerview_ticket_list_0")) {
                return new RecyclerviewTicketListBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_ticket_list is invalid. Received: " + tag);
        }
      // recyclerview_ticket_order_details and recyclerview_ticket_order_info share a prefix. This
      // branch requires the "_details_0" ending.
      case R.layout.recyclerview_ticket_order_details: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 188991845: {
              if(tag.equals("layout/recyclerview_ticket_order_details_0")) {
                return new RecyclerviewTicketOrderDetailsBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_ticket_order_details is invalid. Received: " + tag);
        }
      // Expects "layout/recyclerview_ticket_order_info_0", constant 45383213.
      case R.layout.recyclerview_ticket_order_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 45383213: {
              if(tag.equals("layout/recyclerview_ticket_order_info_0")) {
                return new RecyclerviewTicketOrderInfoBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for recyclerview_ticket_order_info is invalid. Received: " + tag);
        }
      // site_info_layout is not the same layout as layout_site_info. Only
      // "layout/site_info_layout_0" passes here.
      case R.layout.site_info_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 395198681: {
              if(tag.equals("layout/site_info_layout_0")) {
                return new SiteInfoLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for site_info_layout is invalid. Received: " + tag);
        }
      // Constant -966904544 must match the getLayoutId case for
      // "layout/site_other_filter_layout_0".
      case R.layout.site_other_filter_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case -966904544: {
              if(tag.equals("layout/site_other_filter_layout_0")) {
                return new SiteOtherFilterLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for site_other_filter_layout is invalid. Received: " + tag);
        }
      // This is the last branch. Any layoutId not matched above leaves the outer switch and
      // reaches the null return.
      case R.layout.toilet_info_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          switch(tag.hashCode()) {
            case 953751519: {
              if(tag.equals("layout/toilet_info_layout_0")) {
                return new ToiletInfoLayoutBinding(bindingComponent, view);
              }
              break;
            }
          }
          throw new IllegalArgumentException("The tag for toilet_info_layout is invalid. Received: " + tag);
        }
    }
    // Reached only when layoutId matches none of the cases above, because every matched case
    // returns or throws first. localizedLayout is never reassigned, so an unlisted layout id
    // yields null.
    return localizedLayout;
  }

  /**
   * This variant takes several root views. It returns null whatever the views or id, so no layout
   * in this mapper is bound through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. Each case pairs one hash constant with one
   * tag. The result is 0 for a null tag, for a hash with no case, and for a listed hash whose text
   * differs. Example: "layout/activity_home_0" gives R.layout.activity_home, while
   * "layout/activity_home_1" or "layout/activity_home" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, unlike getDataBinder, which throws RuntimeException on a missing
    // tag.
    if (tag == null) {
      return 0;
    }
    // The cases run in ascending order of constant, from -2078855002 up to 2139614672. Order has
    // no effect on matching, so a new entry may go anywhere, as long as its constant is not
    // already used.
    switch(tag.hashCode()) {
      case -2078855002: {
        // Also the constant of the activity_site_search branch in getDataBinder. Its reversed-word
        // twin activity_search_site sits near the end at 2068944644.
        if(tag.equals("layout/activity_site_search_0")) {
          return R.layout.activity_site_search;
        }
        // A tag with this hash but other text leaves the switch and reaches the final return 0.
        break;
      }
      // The default is placed among the cases, but its position changes nothing. Any hash with no
      // case returns 0 at once, without an equals call.
      default: {
        return 0;
      }
      case -2072933141: {
        // Example: "layout/dialog_register_remind_layout_0" returns
        // R.layout.dialog_register_remind_layout, and the same name without "_0" returns 0.
        if(tag.equals("layout/dialog_register_remind_layout_0")) {
          return R.layout.dialog_register_remind_layout;
        }
        break;
      }
      case -1971966855: {
        // content_account_binding's constant. content_account is listed separately at -1398263117.
        if(tag.equals("layout/content_account_binding_0")) {
          return R.layout.content_account_binding;
        }
        break;
      }
      case -1922769649: {
        // Must match the activity_site_detail branch's constant in getDataBinder.
        if(tag.equals("layout/activity_site_detail_0")) {
          return R.layout.activity_site_detail;
        }
        break;
      }
      case -1749800573: {
        // recyclerview_cs_site_item. The shorter recyclerview_cs_site tag has its own case at
        // -979799727.
        if(tag.equals("layout/recyclerview_cs_site_item_0")) {
          return R.layout.recyclerview_cs_site_item;
        }
        break;
      }
      case -1679058808: {
        // The sitelist variant. recyclerview_itinerary_site is listed at 1861581378.
        if(tag.equals("layout/recyclerview_itinerary_sitelist_site_0")) {
          return R.layout.recyclerview_itinerary_sitelist_site;
        }
        break;
      }
      case -1648892318: {
        // "layout/activity_map_0" returns R.layout.activity_map, and "layout/fragment_map_0" is
        // handled at -447438621.
        if(tag.equals("layout/activity_map_0")) {
          return R.layout.activity_map;
        }
        break;
      }
      case -1646113106: {
        // activity_pay's entry. recyclerview_pay uses 607756483.
        if(tag.equals("layout/activity_pay_0")) {
          return R.layout.activity_pay;
        }
        break;
      }
      case -1634258793: {
        // activity_ticket_order. layout_ticket_order is a different layout at 641128924.
        if(tag.equals("layout/activity_ticket_order_0")) {
          return R.layout.activity_ticket_order;
        }
        break;
      }
      case -1627085635: {
        // Pairs with the item_audio_file branch of getDataBinder through the same constant.
        if(tag.equals("layout/item_audio_file_0")) {
          return R.layout.item_audio_file;
        }
        break;
      }
      case -1625932074: {
        // fragment_my_order. activity_my_order appears at 1135448247.
        if(tag.equals("layout/fragment_my_order_0")) {
          return R.layout.fragment_my_order;
        }
        break;
      }
      case -1567842999: {
        // item_added_picture. item_add_picture is a separate entry at 1267544554.
        if(tag.equals("layout/item_added_picture_0")) {
          return R.layout.item_added_picture;
        }
        break;
      }
      case -1494944588: {
        // activity_refund's tag, distinct from recyclerview_refund_layout at -1340076244.
        if(tag.equals("layout/activity_refund_0")) {
          return R.layout.activity_refund;
        }
        break;
      }
      case -1398886442: {
        // activity_setting. Its constant lies next to content_account's in value but matches only
        // on the exact int.
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1398263117: {
        // content_account. The longer content_account_binding tag is matched at -1971966855.
        if(tag.equals("layout/content_account_0")) {
          return R.layout.content_account;
        }
        break;
      }
      case -1392921596: {
        // recyclerview_complain_item, spelled with "complain" exactly as in the getDataBinder
        // branch.
        if(tag.equals("layout/recyclerview_complain_item_0")) {
          return R.layout.recyclerview_complain_item;
        }
        break;
      }
      case -1375204240: {
        // item_cs_subsite. item_cs_subsite_nav is separate at 484697172.
        if(tag.equals("layout/item_cs_subsite_0")) {
          return R.layout.item_cs_subsite;
        }
        break;
      }
      case -1340076244: {
        // recyclerview_refund_layout's reverse entry.
        if(tag.equals("layout/recyclerview_refund_layout_0")) {
          return R.layout.recyclerview_refund_layout;
        }
        break;
      }
      case -1331125460: {
        // recyclerview_filter_layout. site_other_filter_layout uses -966904544.
        if(tag.equals("layout/recyclerview_filter_layout_0")) {
          return R.layout.recyclerview_filter_layout;
        }
        break;
      }
      case -1309240193: {
        // item_site, the shortest of the item_site* tags; the label and video variants have their
        // own cases.
        if(tag.equals("layout/item_site_0")) {
          return R.layout.item_site;
        }
        break;
      }
      case -1224514551: {
        // activity_edit_nickname. content_edit_nickname is at -246989239.
        if(tag.equals("layout/activity_edit_nickname_0")) {
          return R.layout.activity_edit_nickname;
        }
        break;
      }
      case -1161080511: {
        // layout_order_commit_number; the tag includes the doubled "layout" segment.
        if(tag.equals("layout/layout_order_commit_number_0")) {
          return R.layout.layout_order_commit_number;
        }
        break;
      }
      case -1146996190: {
        // Pairs with the activity_apply_invoice branch of getDataBinder.
        if(tag.equals("layout/activity_apply_invoice_0")) {
          return R.layout.activity_apply_invoice;
        }
        break;
      }
      case -1115993926: {
        // fragment_home. activity_home is at 293647131.
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1040583522: {
        // content_my_trip. content_my_trip2 is at 2101607446.
        if(tag.equals("layout/content_my_trip_0")) {
          return R.layout.content_my_trip;
        }
        break;
      }
      case -979799727: {
        // recyclerview_cs_site. The "_item" variant is at -1749800573.
        if(tag.equals("layout/recyclerview_cs_site_0")) {
          return R.layout.recyclerview_cs_site;
        }
        break;
      }
      case -966904544: {
        if(tag.equals("layout/site_other_filter_layout_0")) {
          return R.layout.site_other_filter_layout;
        }
        break;
      }
      case -957094107: {
        // activity_complain, not activity_complaint_detail, which is at -757272927.
        if(tag.equals("layout/activity_complain_0")) {
          return R.layout.activity_complain;
        }
        break;
      }
      case -954731081: {
        // recyclerview_cs_text. The user text variant is at -188519399.
        if(tag.equals("layout/recyclerview_cs_text_0")) {
          return R.layout.recyclerview_cs_text;
        }
        break;
      }
      case -949042030: {
        // empty_layout maps back like every other tag; a null tag would already have returned 0
        // above.
        if(tag.equals("layout/empty_layout_0")) {
          return R.layout.empty_layout;
        }
        break;
      }
      case -942625735: {
        if(tag.equals("layout/map_show_audio_list_layout_0")) {
          return R.layout.map_show_audio_list_layout;
        }
        break;
      }
      case -875993406: {
        // fragment_video's reverse entry. activity_site_video is at 911246975.
        if(tag.equals("layout/fragment_video_0")) {
          return R.layout.fragment_video;
        }
        break;
      }
      case -806405854: {
        if(tag.equals("layout/fragment_site_0")) {
          return R.layout.fragment_site;
        }
        break;
      }
      case -775953863: {
        // activity_account_binding. activity_account is at -454842253.
        if(tag.equals("layout/activity_account_binding_0")) {
          return R.layout.activity_account_binding;
        }
        break;
      }
      case -765460449: {
        if(tag.equals("layout/activity_my_coupon_0")) {
          return R.layout.activity_my_coupon;
        }
        break;
      }
      case -757272927: {
        // activity_complaint_detail. The content variant is at 821029985.
        if(tag.equals("layout/activity_complaint_detail_0")) {
          return R.layout.activity_complaint_detail;
        }
        break;
      }
      case -756784652: {
        if(tag.equals("layout/recyclerview_itinerary_empty_site_0")) {
          return R.layout.recyclerview_itinerary_empty_site;
        }
        break;
      }
      case -731730907: {
        // activity_site_audio_list's reverse entry.
        if(tag.equals("layout/activity_site_audio_list_0")) {
          return R.layout.activity_site_audio_list;
        }
        break;
      }
      case -692135170: {
        if(tag.equals("layout/recyclerview_filter_site_label_0")) {
          return R.layout.recyclerview_filter_site_label;
        }
        break;
      }
      case -648396163: {
        // pop_change_itinerary_time_layout; its constant matches the getDataBinder branch.
        if(tag.equals("layout/pop_change_itinerary_time_layout_0")) {
          return R.layout.pop_change_itinerary_time_layout;
        }
        break;
      }
      case -569016060: {
        // activity_create_itinerary's reverse entry.
        if(tag.equals("layout/activity_create_itinerary_0")) {
          return R.layout.activity_create_itinerary;
        }
        break;
      }
      case -568160000: {
        if(tag.equals("layout/recyclerview_select_change_time_0")) {
          return R.layout.recyclerview_select_change_time;
        }
        break;
      }
      case -485285091: {
        // recyclerview_audio_list_layout. map_show_audio_list_layout is at -942625735.
        if(tag.equals("layout/recyclerview_audio_list_layout_0")) {
          return R.layout.recyclerview_audio_list_layout;
        }
        break;
      }
      case -464979454: {
        if(tag.equals("layout/pop_add_ticket_man_layout_0")) {
          return R.layout.pop_add_ticket_man_layout;
        }
        break;
      }
      case -454842253: {
        // activity_account, the first layout handled in getDataBinder, sits here in ascending
        // constant order.
        if(tag.equals("layout/activity_account_0")) {
          return R.layout.activity_account;
        }
        break;
      }
      case -447438621: {
        // fragment_map's entry.
        if(tag.equals("layout/fragment_map_0")) {
          return R.layout.fragment_map;
        }
        break;
      }
      case -390966563: {
        if(tag.equals("layout/playing_site_layout_0")) {
          return R.layout.playing_site_layout;
        }
        break;
      }
      case -368642924: {
        // item_cs_complaint. item_complaint is at 1531092661.
        if(tag.equals("layout/item_cs_complaint_0")) {
          return R.layout.item_cs_complaint;
        }
        break;
      }
      case -290139057: {
        if(tag.equals("layout/layout_calendar_header_0")) {
          return R.layout.layout_calendar_header;
        }
        break;
      }
      case -246989239: {
        if(tag.equals("layout/content_edit_nickname_0")) {
          return R.layout.content_edit_nickname;
        }
        break;
      }
      case -237232145: {
        // activity_login. activity_phone_login is at 1150571102.
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -210910961: {
        // layout_order_status_no_paid. The use_certification variant is at 4554685.
        if(tag.equals("layout/layout_order_status_no_paid_0")) {
          return R.layout.layout_order_status_no_paid;
        }
        break;
      }
      case -188519399: {
        if(tag.equals("layout/recyclerview_cs_user_text_0")) {
          return R.layout.recyclerview_cs_user_text;
        }
        break;
      }
      case -184078771: {
        // fragment_complaint_list's reverse entry.
        if(tag.equals("layout/fragment_complaint_list_0")) {
          return R.layout.fragment_complaint_list;
        }
        break;
      }
      case -182461881: {
        // layout_site_info. site_info_layout is a different layout at 395198681.
        if(tag.equals("layout/layout_site_info_0")) {
          return R.layout.layout_site_info;
        }
        break;
      }
      case -169204711: {
        if(tag.equals("layout/recyclerview_contract_0")) {
          return R.layout.recyclerview_contract;
        }
        break;
      }
      case -97162658: {
        // activity_my_trip. activity_my_trip2 is at 1282883158.
        if(tag.equals("layout/activity_my_trip_0")) {
          return R.layout.activity_my_trip;
        }
        break;
      }
      case -33570737: {
        // activity_select_coupon's reverse entry.
        if(tag.equals("layout/activity_select_coupon_0")) {
          return R.layout.activity_select_coupon;
        }
        break;
      }
      case 4554685: {
        // layout_order_use_certification_no_paid, the smallest positive constant in the table.
        if(tag.equals("layout/layout_order_use_certification_no_paid_0")) {
          return R.layout.layout_order_use_certification_no_paid;
        }
        break;
      }
      case 27357927: {
        // activity_locale_setting. content_locale_setting is at 265871527.
        if(tag.equals("layout/activity_locale_setting_0")) {
          return R.layout.activity_locale_setting;
        }
        break;
      }
      case 45383213: {
        if(tag.equals("layout/recyclerview_ticket_order_info_0")) {
          return R.layout.recyclerview_ticket_order_info;
        }
        break;
      }
      case 104353591: {
        // item_subtext's reverse entry.
        if(tag.equals("layout/item_subtext_0")) {
          return R.layout.item_subtext;
        }
        break;
      }
      case 133996841: {
        // custom_dialog_layout, matched on the full tag including "_0".
        if(tag.equals("layout/custom_dialog_layout_0")) {
          return R.layout.custom_dialog_layout;
        }
        break;
      }
      case 173763304: {
        if(tag.equals("layout/recyclerview_pay_ticket_detail_0")) {
          return R.layout.recyclerview_pay_ticket_detail;
        }
        break;
      }
      case 188991845: {
        // recyclerview_ticket_order_details. The info variant is at 45383213.
        if(tag.equals("layout/recyclerview_ticket_order_details_0")) {
          return R.layout.recyclerview_ticket_order_details;
        }
        break;
      }
      case 199844062: {
        if(tag.equals("layout/pop_order_notice_layout_0")) {
          return R.layout.pop_order_notice_layout;
        }
        break;
      }
      case 265871527: {
        if(tag.equals("layout/content_locale_setting_0")) {
          return R.layout.content_locale_setting;
        }
        break;
      }
      case 293647131: {
        // activity_home. "layout/activity_home_0" returns R.layout.activity_home.
        if(tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 309395995: {
        // order_tab_layout's reverse entry.
        if(tag.equals("layout/order_tab_layout_0")) {
          return R.layout.order_tab_layout;
        }
        break;
      }
      case 366786799: {
        if(tag.equals("layout/activity_profile_0")) {
          return R.layout.activity_profile;
        }
        break;
      }
      case 394689019: {
        // layout_bottom_order. Its constant sits just below site_info_layout's but is a separate
        // case.
        if(tag.equals("layout/layout_bottom_order_0")) {
          return R.layout.layout_bottom_order;
        }
        break;
      }
      case 395198681: {
        // site_info_layout, not layout_site_info.
        if(tag.equals("layout/site_info_layout_0")) {
          return R.layout.site_info_layout;
        }
        break;
      }
      case 484697172: {
        // item_cs_subsite_nav's reverse entry.
        if(tag.equals("layout/item_cs_subsite_nav_0")) {
          return R.layout.item_cs_subsite_nav;
        }
        break;
      }
      case 497812808: {
        if(tag.equals("layout/recyclerview_cs_user_voice_0")) {
          return R.layout.recyclerview_cs_user_voice;
        }
        break;
      }
      case 554865176: {
        // activity_intelligent_customer_service, the longest activity tag.
        if(tag.equals("layout/activity_intelligent_customer_service_0")) {
          return R.layout.activity_intelligent_customer_service;
        }
        break;
      }
      case 569299051: {
        if(tag.equals("layout/audio_player_layout_0")) {
          return R.layout.audio_player_layout;
        }
        break;
      }
      case 607756483: {
        // recyclerview_pay. recyclerview_pay_ticket_detail is at 173763304.
        if(tag.equals("layout/recyclerview_pay_0")) {
          return R.layout.recyclerview_pay;
        }
        break;
      }
      case 641128924: {
        // layout_ticket_order, distinct from activity_ticket_order.
        if(tag.equals("layout/layout_ticket_order_0")) {
          return R.layout.layout_ticket_order;
        }
        break;
      }
      case 646560926: {
        // content_phone_login's reverse entry.
        if(tag.equals("layout/content_phone_login_0")) {
          return R.layout.content_phone_login;
        }
        break;
      }
      case 744857468: {
        if(tag.equals("layout/pop_time_selector_layout_0")) {
          return R.layout.pop_time_selector_layout;
        }
        break;
      }
      case 812657767: {
        if(tag.equals("layout/recyclerview_itinerary_item_title_0")) {
          return R.layout.recyclerview_itinerary_item_title;
        }
        break;
      }
      case 821029985: {
        // content_complaint_detail, paired with the content branch of getDataBinder.
        if(tag.equals("layout/content_complaint_detail_0")) {
          return R.layout.content_complaint_detail;
        }
        break;
      }
      case 833916179: {
        // pop_ticket_order_detail, whose tag has no "_layout" part.
        if(tag.equals("layout/pop_ticket_order_detail_0")) {
          return R.layout.pop_ticket_order_detail;
        }
        break;
      }
      case 841194562: {
        // coupon_recyclerview_layout, whose word order differs from the recyclerview_* tags.
        if(tag.equals("layout/coupon_recyclerview_layout_0")) {
          return R.layout.coupon_recyclerview_layout;
        }
        break;
      }
      case 908340644: {
        if(tag.equals("layout/activity_welfare_center_0")) {
          return R.layout.activity_welfare_center;
        }
        break;
      }
      case 911246975: {
        // activity_site_video. item_site_video is at 1774242427.
        if(tag.equals("layout/activity_site_video_0")) {
          return R.layout.activity_site_video;
        }
        break;
      }
      case 912141804: {
        if(tag.equals("layout/recyclerview_ticket_count_picker_0")) {
          return R.layout.recyclerview_ticket_count_picker;
        }
        break;
      }
      case 936093008: {
        // recyclerview_select_coupon2. The version without "2" is at 1000029220.
        if(tag.equals("layout/recyclerview_select_coupon2_0")) {
          return R.layout.recyclerview_select_coupon2;
        }
        break;
      }
      case 953751519: {
        // toilet_info_layout. item_cs_toilet is at 1554950790.
        if(tag.equals("layout/toilet_info_layout_0")) {
          return R.layout.toilet_info_layout;
        }
        break;
      }
      case 1000029220: {
        // recyclerview_select_coupon, without the "2".
        if(tag.equals("layout/recyclerview_select_coupon_0")) {
          return R.layout.recyclerview_select_coupon;
        }
        break;
      }
      case 1108856150: {
        if(tag.equals("layout/activity_audio_detail_0")) {
          return R.layout.activity_audio_detail;
        }
        break;
      }
      case 1118648948: {
        if(tag.equals("layout/fragment_account_0")) {
          return R.layout.fragment_account;
        }
        break;
      }
      case 1130248383: {
        if(tag.equals("layout/recyclerview_my_itinerary_0")) {
          return R.layout.recyclerview_my_itinerary;
        }
        break;
      }
      case 1135448247: {
        // activity_my_order's reverse entry.
        if(tag.equals("layout/activity_my_order_0")) {
          return R.layout.activity_my_order;
        }
        break;
      }
      case 1150571102: {
        // activity_phone_login. content_phone_login is at 646560926.
        if(tag.equals("layout/activity_phone_login_0")) {
          return R.layout.activity_phone_login;
        }
        break;
      }
      case 1186677862: {
        // layout_order_drawing_certificate. The bill variant is at 1346463450.
        if(tag.equals("layout/layout_order_drawing_certificate_0")) {
          return R.layout.layout_order_drawing_certificate;
        }
        break;
      }
      case 1258257076: {
        if(tag.equals("layout/item_site_label_0")) {
          return R.layout.item_site_label;
        }
        break;
      }
      case 1267544554: {
        // item_add_picture, distinct from item_added_picture.
        if(tag.equals("layout/item_add_picture_0")) {
          return R.layout.item_add_picture;
        }
        break;
      }
      case 1282883158: {
        // activity_my_trip2, with the "2" as part of the tag.
        if(tag.equals("layout/activity_my_trip2_0")) {
          return R.layout.activity_my_trip2;
        }
        break;
      }
      case 1286800961: {
        if(tag.equals("layout/activity_itinerary_detail_0")) {
          return R.layout.activity_itinerary_detail;
        }
        break;
      }
      case 1318137652: {
        if(tag.equals("layout/recyclerview_cs_loading_0")) {
          return R.layout.recyclerview_cs_loading;
        }
        break;
      }
      case 1346463450: {
        if(tag.equals("layout/layout_order_drawing_bill_0")) {
          return R.layout.layout_order_drawing_bill;
        }
        break;
      }
      case 1375588160: {
        // item_cs_site. item_cs_site_nav is at 2006695716.
        if(tag.equals("layout/item_cs_site_0")) {
          return R.layout.item_cs_site;
        }
        break;
      }
      case 1409924556: {
        if(tag.equals("layout/recyclerview_ticket_list_0")) {
          return R.layout.recyclerview_ticket_list;
        }
        break;
      }
      case 1451238309: {
        if(tag.equals("layout/activity_favorite_sites_0")) {
          return R.layout.activity_favorite_sites;
        }
        break;
      }
      case 1475278703: {
        if(tag.equals("layout/item_replied_complaint_0")) {
          return R.layout.item_replied_complaint;
        }
        break;
      }
      case 1487119586: {
        // pop_refund_reason_layout's reverse entry.
        if(tag.equals("layout/pop_refund_reason_layout_0")) {
          return R.layout.pop_refund_reason_layout;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return R.layout.activity_order_detail;
        }
        break;
      }
      case 1531092661: {
        // item_complaint, the plainest of the complaint item tags.
        if(tag.equals("layout/item_complaint_0")) {
          return R.layout.item_complaint;
        }
        break;
      }
      case 1549389890: {
        if(tag.equals("layout/layout_account_order_list_0")) {
          return R.layout.layout_account_order_list;
        }
        break;
      }
      case 1554950790: {
        if(tag.equals("layout/item_cs_toilet_0")) {
          return R.layout.item_cs_toilet;
        }
        break;
      }
      case 1569915464: {
        // layout_order_certificate_qrcode's reverse entry.
        if(tag.equals("layout/layout_order_certificate_qrcode_0")) {
          return R.layout.layout_order_certificate_qrcode;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case 1689751909: {
        // content_favorite_sites. activity_favorite_sites is at 1451238309.
        if(tag.equals("layout/content_favorite_sites_0")) {
          return R.layout.content_favorite_sites;
        }
        break;
      }
      case 1697963078: {
        if(tag.equals("layout/activity_complaint_history_0")) {
          return R.layout.activity_complaint_history;
        }
        break;
      }
      case 1712102118: {
        if(tag.equals("layout/content_site_search_0")) {
          return R.layout.content_site_search;
        }
        break;
      }
      case 1743171857: {
        // item_complaint_image's reverse entry.
        if(tag.equals("layout/item_complaint_image_0")) {
          return R.layout.item_complaint_image;
        }
        break;
      }
      case 1774242427: {
        if(tag.equals("layout/item_site_video_0")) {
          return R.layout.item_site_video;
        }
        break;
      }
      case 1861581378: {
        // recyclerview_itinerary_site. The sitelist variant is at -1679058808.
        if(tag.equals("layout/recyclerview_itinerary_site_0")) {
          return R.layout.recyclerview_itinerary_site;
        }
        break;
      }
      case 1868187471: {
        if(tag.equals("layout/content_site_detail_0")) {
          return R.layout.content_site_detail;
        }
        break;
      }
      case 1952659990: {
        if(tag.equals("layout/content_setting_0")) {
          return R.layout.content_setting;
        }
        break;
      }
      case 2006695716: {
        // item_cs_site_nav's reverse entry.
        if(tag.equals("layout/item_cs_site_nav_0")) {
          return R.layout.item_cs_site_nav;
        }
        break;
      }
      case 2013744559: {
        if(tag.equals("layout/activity_add_person_0")) {
          return R.layout.activity_add_person;
        }
        break;
      }
      case 2035309793: {
        if(tag.equals("layout/activity_video_player_0")) {
          return R.layout.activity_video_player;
        }
        break;
      }
      case 2068944644: {
        // activity_search_site, the reversed-word twin of activity_site_search at -2078855002.
        if(tag.equals("layout/activity_search_site_0")) {
          return R.layout.activity_search_site;
        }
        break;
      }
      case 2101607446: {
        // content_my_trip2's reverse entry.
        if(tag.equals("layout/content_my_trip2_0")) {
          return R.layout.content_my_trip2;
        }
        break;
      }
      case 2110690242: {
        if(tag.equals("layout/activity_commit_order_0")) {
          return R.layout.activity_commit_order;
        }
        break;
      }
      case 2139614672: {
        // activity_coupon_detail holds the largest constant, so it comes last in ascending order.
        if(tag.equals("layout/activity_coupon_detail_0")) {
          return R.layout.activity_coupon_detail;
        }
        break;
      }
    }
    // Reached when a listed hash matched but equals failed. That path returns 0, the same as an
    // unknown hash.
    return 0;
  }

  /**
   * Maps a numeric id to its name by indexing the InnerBrLookup table. Example: 0 returns "_all",
   * 15 returns "site", 22 returns "user", and 23 or -1 returns null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The table holds 23 names, so only ids 0 through 22 are valid. Anything outside that range
    // returns null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeps the name table in its own nested class. The array is built when InnerBrLookup is first
   * used, which happens on the first convertBrIdToString call, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the id, so order matters: inserting a name shifts every later id by one.
     * "subSite" at 18 and "subsite" at 19 differ only in case and are separate entries.
     */
    static String[] sKeys = {
      "_all"
      ,"audioFile"
      ,"complaint"
      ,"contract"
      ,"count"
      ,"coupon"
      ,"filter"
      ,"image"
      ,"isExpired"
      ,"isWelfare"
      ,"isWelfareCenter"
      ,"label"
      ,"order"
      ,"packInfo"
      ,"selectTimeMills"
      ,"site"
      ,"siteVideo"
      ,"starred"
      ,"subSite"
      ,"subsite"
      ,"ticket"
      ,"toilet"
      ,"user"};
  }
}
