/*
 * Data binding for a layout whose root LinearLayout holds one FragmentContainerView. The public
 * constructor maps views into a two-slot array, hands the container to the superclass and marks
 * everything dirty. executeBindings only clears the dirty flag, since there are no variables to
 * bind. pendingFlags is the shared state, guarded by the instance lock in every method that
 * touches it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding2 extends FragmentContainerBinding3 {
   @Nullable
   public static final SparseIntArray VIEW_ID_MAP;
   public long pendingFlags;

   static {
      SparseIntArray viewIdMap = new SparseIntArray();
      VIEW_ID_MAP = viewIdMap;
      // Maps the container's view id to slot 1 of the bindings array, the slot cast to
      // FragmentContainerView below.
      viewIdMap.put(2131297226, 1);
   }

   public FragmentContainerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots: slot 0 receives the root view and slot 1 the container.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
   }

   private FragmentContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (FragmentContainerView)bindings[1]);
      // -1 sets every bit, so the binding counts as pending until executeBindings runs.
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.pendingFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Any nonzero value means a rebind is pending, for example 1 after invalidateAll or -1
         // right after construction.
         if (this.pendingFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.pendingFlags = 1L;
      }
      // Called outside the lock, after the flag is set, so a rebind that runs sees the pending
      // state.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
