package android.viewbinding;

import android.view.View;

/** Stand-in for the view binding interface that data binding's ViewDataBinding implements. */
public interface ViewBinding {
    View getRoot();
}
