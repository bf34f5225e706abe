// Stand-in for the second ad SDK's banner view type (not served by any registry): the project only keeps a reference of this type.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
