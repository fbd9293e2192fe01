// Stand-in for ExoPlayer's data source type and its nested factory type (minified names): reads nothing.
package a6;

public interface j_2 {

    /** The data-source factory type; an app class supplies one (e.g. new a6.j_2.a_2() {}). */
    interface a_2 {
    }
}
