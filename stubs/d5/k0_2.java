// Stand-in for ExoPlayer's extractor factory adapter (minified name): extracts nothing.
package d5;

import h4.f_2;

public final class k0_2 {

    public k0_2(f_2 extractorsFactory) {
    }
}
