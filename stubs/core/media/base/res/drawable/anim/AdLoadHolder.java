// Stand-in for the cleaner SDK's animated-image type, named to the image loader as the kind of image wanted.
package core.media.base.res.drawable.anim;

public final class AdLoadHolder {
}
