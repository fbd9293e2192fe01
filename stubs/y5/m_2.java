// Stand-in for an ExoPlayer listener parameter type (track selection parameters, minified name): carries nothing.
package y5;

public final class m_2 {
}
