/*
 * Binds one coupon row of a list to its views. A Coupon supplies the name, title, validity text,
 * price and usage text. An expired flag picks the name colour and, together with the coupon, the
 * card background and the colours of the use label. Setters store a variable, set a bit in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes only the view groups whose inputs changed. Bit 1 tracks the coupon, bit 8 the expired
 * flag and bit 16 a full refresh.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.utility.DataBindingUtil;

public class RecyclerviewSelectCoupon2Binding extends ViewDataBinding {


   // fields
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 16, so the
    * first pass refreshes every view.
    */
   private long mDirtyFlags = -1L;
   @NonNull
   private final CardView cardView;
   @NonNull
   private final FrameLayout frameLayout;
   @Nullable
   private Boolean mIsWelfareCenter;
   @Nullable
   private Boolean mIsWelfare;
   @Nullable
   private Boolean mIsExpired;
   @NonNull
   private final TextView couponNameView;
   @NonNull
   private final TextView couponTitleView;
   @NonNull
   private final TextView validDaysView;
   @Nullable
   private Coupon mCoupon;
   @NonNull
   public final TextView tvLabel;
   @NonNull
   public final TextView tvPrice;
   @NonNull
   public final TextView tvUseDesc;

   // methods
   public RecyclerviewSelectCoupon2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      // Collects the layout's eight bound views by index; the index, not the field order, decides
      // which view each field receives.
      Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
      this.cardView = (CardView)bindings[0];
      this.cardView.setTag((Object)null);
      this.frameLayout = (FrameLayout)bindings[1];
      this.frameLayout.setTag((Object)null);
      this.couponNameView = (TextView)bindings[4];
      this.couponNameView.setTag((Object)null);
      this.couponTitleView = (TextView)bindings[5];
      this.couponTitleView.setTag((Object)null);
      this.validDaysView = (TextView)bindings[6];
      this.validDaysView.setTag((Object)null);
      this.tvLabel = (TextView)bindings[7];
      this.tvLabel.setTag((Object)null);
      this.tvPrice = (TextView)bindings[2];
      this.tvPrice.setTag((Object)null);
      this.tvUseDesc = (TextView)bindings[3];
      this.tvUseDesc.setTag((Object)null);
      // Links the root view to this binding before the first rebind is requested.
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, leaving only bit 16 set; every mask in executeBindings
         // includes 16, so all views are refreshed.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         // True while any setter or invalidation has marked work that executeBindings has not yet
         // applied.
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * Dispatches on the binding variable ids and returns false for an id this layout does not use;
    * a value of the wrong type fails the cast with a ClassCastException.
    */
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if(5 == variableId) {
         this.setCoupon((Coupon)variable);
      } else if(10 == variableId) {
         this.setIsWelfareCenter((Boolean)variable);
      } else if(9 == variableId) {
         this.setIsWelfare((Boolean)variable);
      } else if(8 == variableId) {
         this.setIsExpired((Boolean)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   public void setCoupon(@Nullable Coupon Coupon) {
      this.mCoupon = Coupon;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(5);
      super.requestRebind();
   }

   @Nullable
   public Coupon getCoupon() {
      return this.mCoupon;
   }

   /**
    * Stores the value only, without setting a dirty bit or requesting a rebind.
    */
   public void setIsWelfareCenter(@Nullable Boolean IsWelfareCenter) {
      this.mIsWelfareCenter = IsWelfareCenter;
   }

   @Nullable
   public Boolean getIsWelfareCenter() {
      return this.mIsWelfareCenter;
   }

   /**
    * Like setIsWelfareCenter, this stores the value without marking anything dirty.
    */
   public void setIsWelfare(@Nullable Boolean IsWelfare) {
      this.mIsWelfare = IsWelfare;
   }

   @Nullable
   public Boolean getIsWelfare() {
      return this.mIsWelfare;
   }

   /**
    * Bit 8 makes the next pass recompute colours and backgrounds while leaving the coupon texts
    * untouched.
    */
   public void setIsExpired(@Nullable Boolean IsExpired) {
      this.mIsExpired = IsExpired;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Nullable
   public Boolean getIsExpired() {
      return this.mIsExpired;
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reading and clearing the flags under the lock means a setter running during this pass
         // sets fresh bits for the next pass instead of having them wiped.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Coupon coupon = this.mCoupon;
      String validDays = null;
      int couponNameColor = 0;
      String couponTitle = null;
      Drawable useBtnBackground = null;
      int useBtnTextColor = 0;
      String couponName = null;
      float discount = 0.0F;
      String usage = null;
      Drawable couponBg = null;
      String price = null;
      Boolean isExpired = this.mIsExpired;
      // 25 is 1|8|16: the coupon changed, the expired flag changed, or a full refresh was
      // requested. For example, after only setIsExpired(true) the flags are 8: this block runs,
      // 17&8 is 0 so the texts keep their old values, and 24&8 selects warm_grey for the name.
      if((25L & dirtyFlags) != 0L) {
         if((17L & dirtyFlags) != 0L) {
            // With a null coupon the texts stay null and discount stays 0, and both still pass
            // through the formatting calls below.
            if(coupon != null) {
               couponTitle = coupon.title;
               couponName = coupon.name;
               discount = coupon.discount;
               usage = coupon.usage;
            }

            String expiredDays = DataBindingUtil.formatCouponExpiredDays(coupon);
            price = DataBindingUtil.formatPriceInStr(discount);
            // The valid_days2 string resource is the format pattern, and expiredDays fills its
            // placeholder.
            validDays = String.format(this.validDaysView.getResources().getString(R.string.valid_days2), expiredDays);
         }

         // safeUnbox maps a null Boolean to false, so an unset flag renders as not expired.
         boolean expired = ViewDataBinding.safeUnbox(isExpired);
         if((24L & dirtyFlags) != 0L) {
            if(expired) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }

         if((24L & dirtyFlags) != 0L) {
            if(expired) {
               couponNameColor = getColorFromResource(this.couponNameView, R.color.warm_grey);
            } else {
               couponNameColor = getColorFromResource(this.couponNameView, R.color.dark_grey);
            }
         }

         // These three depend on both the coupon and the flag, so they are recomputed whenever
         // either input changed.
         useBtnBackground = DataBindingUtil.getCouponUseBtnBackground(coupon, expired);
         useBtnTextColor = DataBindingUtil.getCouponUseBtnTextColor(coupon, expired);
         couponBg = DataBindingUtil.getCouponBackground(coupon, expired);
      }

      // Applies the backgrounds and label colour computed under the same mask above.
      if((25L & dirtyFlags) != 0L) {
         ViewBindingAdapter.setBackground(this.frameLayout, couponBg);
         ViewBindingAdapter.setBackground(this.tvLabel, useBtnBackground);
         this.tvLabel.setTextColor(useBtnTextColor);
      }

      // 17 is 1|16, so the texts are rewritten only when the coupon changed or on a full refresh.
      if((17L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.couponNameView, couponName);
         TextViewBindingAdapter.setText(this.couponTitleView, couponTitle);
         TextViewBindingAdapter.setText(this.validDaysView, validDays);
         TextViewBindingAdapter.setText(this.tvPrice, price);
         TextViewBindingAdapter.setText(this.tvUseDesc, usage);
      }

      // 24 is 8|16, matching the mask that computed couponNameColor.
      if((24L & dirtyFlags) != 0L) {
         this.couponNameView.setTextColor(couponNameColor);
      }

   }

   @NonNull
   public static RecyclerviewSelectCoupon2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the platform's data binding class by its full name, because the simple name
      // DataBindingUtil here refers to the app's own utility class.
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RecyclerviewSelectCoupon2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (RecyclerviewSelectCoupon2Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.recyclerview_select_coupon2, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static RecyclerviewSelectCoupon2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RecyclerviewSelectCoupon2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates without a parent, then goes through bind so the layout tag is checked.
      return bind(inflater.inflate(R.layout.recyclerview_select_coupon2, (ViewGroup)null, false), bindingComponent);
   }

   @NonNull
   public static RecyclerviewSelectCoupon2Binding bind(@NonNull View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static RecyclerviewSelectCoupon2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Accepts only a root tagged as this layout's root; any other view raises a RuntimeException
      // that names the tag it found.
      if(!"layout/recyclerview_select_coupon2_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new RecyclerviewSelectCoupon2Binding(bindingComponent, view);
      }
   }

}
