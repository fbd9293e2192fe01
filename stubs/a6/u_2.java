// Stand-in for ExoPlayer's load error handling policy (minified name): handles nothing.
package a6;

public final class u_2 {
}
