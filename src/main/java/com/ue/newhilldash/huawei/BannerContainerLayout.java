/*
 * RelativeLayout that passes each window visibility change to its BannerAdSlot before doing the
 * normal RelativeLayout handling.
 */
package com.ue.newhilldash.huawei;

import android.content.Context;
import android.widget.RelativeLayout;

class BannerContainerLayout extends RelativeLayout {

	        final BannerAdSlot slot;
	    
		public BannerContainerLayout(BannerAdSlot slot,Context context) {
			super(context);
			this.slot=slot;
		}
		
		@Override
		protected void onWindowVisibilityChanged(int visibility) {
			// Exceptions thrown by the slot are swallowed, so the super call below still runs and
			// the view's own visibility handling is never skipped.
			try {
			    slot.onWindowVisibility(this, visibility);
			} catch (Exception e) {
			              
			}
			super.onWindowVisibilityChanged(visibility);
		}
	}
