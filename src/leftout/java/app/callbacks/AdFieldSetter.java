// Also left out (second wave): the branches for GifAdOwnerB / GifAdHolderB, the second watermark path of Gifs_editpage; nothing creates them (Gifs_editpage wires only CloseClickListener).
// Moved unchanged from src/main/java/app/callbacks/AdFieldSetter.java.
import app.animation.GifAdOwnerB;
            // Any type outside 0 to 13, negative ones included, lands here and needs a GifAdOwnerB
            // target.
            default:
                ((GifAdOwnerB) this.target).activity.rewardedAd = null;
                return;
            default: {
                Gifs_editpage gifs_editpage = ((GifAdOwnerB) this.target).activity;
                RewardedAd previous = gifs_editpage.rewardedAd;
                gifs_editpage.rewardedAd = ad;
                return;
            }
