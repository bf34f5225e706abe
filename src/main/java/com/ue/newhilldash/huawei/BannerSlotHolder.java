/*
 * Plain holder for one BannerAdSlot reference, with no behavior.
 */
package com.ue.newhilldash.huawei;

class BannerSlotHolder {

    final BannerAdSlot slot;

    BannerSlotHolder(BannerAdSlot slot) {
        this.slot = slot;
    }
}
