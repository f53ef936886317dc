package unnamed;

/**
 * The screen a presenter of package unnamed works for.
 */
public interface BaseView {
}
