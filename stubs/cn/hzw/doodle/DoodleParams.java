package cn.hzw.doodle;

import java.io.Serializable;

/**
 * Stand-in for the doodle library's parameters (not served): the fields the caller sets, handed
 * on in the Intent. i is the pen size, l the pen colour; g and m are flags.
 */
public class DoodleParams implements Serializable {
    public boolean g;
    public float i;
    public int l;
    public boolean m;
}
