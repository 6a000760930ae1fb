package app.ads;

/**
 * 뷰의 에니메이션 방향 설정
 */
public enum FlipDirection {
    /**
     * RIGHT and LEFT turn about Y, UP and DOWN about X, in opposite senses.
     */
    RIGHT,
    LEFT,
    UP,
    DOWN
}
