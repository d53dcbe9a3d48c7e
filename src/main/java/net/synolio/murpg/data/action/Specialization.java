/*
 * An ActionBase that shows only its name in lists and is copied shallowly through
 * ActionBase.clone.
 */
package net.synolio.murpg.data.action;

import java.io.Serializable;

public class Specialization extends ActionBase implements Cloneable, Serializable {
    public Specialization() {
        super();
        name="";
    }
    
    public Object clone() {
        return super.clone();
    }

    public String toString() {
        return name;
    }
}
