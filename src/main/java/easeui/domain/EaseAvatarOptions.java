package easeui.domain;

/**
 * How chat avatars are drawn: shape 0 default (square), 1 round, 2 rounded rectangle.
 */
public class EaseAvatarOptions {

    private int avatarShape;

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}
