// Stand-in for an obfuscated RecyclerView item animator library (unpublished): the animator PhoneBoostActivity sets.
package a.a.a.a;

import android.support.v7.widget.RecyclerView;

public class m extends RecyclerView.ItemAnimator {
}
