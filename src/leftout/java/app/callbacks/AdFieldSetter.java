// Left out of the build: Google Mobile Ads rewarded-ad load callback branches (the failure and load cases of the default type) for GifAdOwnerB, a second watermark path of Gifs_editpage whose classes are not in the tree; nothing creates them (Gifs_editpage wires only CloseClickListener).
// Moved unchanged from src/main/java/app/callbacks/AdFieldSetter.java.
import com.google.android.gms.internal.ads.kr;
import app.animation.GifAdOwnerB;
            // Any type outside 0 to 13, negative ones included, lands here and needs a GifAdOwnerB
            // target.
            default:
                ((GifAdOwnerB) this.target).activity.rewardedAd = null;
                return;
            default: {
                Gifs_editpage gifs_editpage = ((GifAdOwnerB) this.target).activity;
                kr previous = gifs_editpage.rewardedAd;
                gifs_editpage.rewardedAd = ad;
                return;
            }
