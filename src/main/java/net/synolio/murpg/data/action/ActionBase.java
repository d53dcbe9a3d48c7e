/*
 * Numeric and text fields shared by actions, attributes and specializations, with normal and PA
 * values side by side, plus a console dump and shallow cloning.
 */
package net.synolio.murpg.data.action;

import java.io.Serializable;

import net.synolio.murpg.data.cost.Cost;

public class ActionBase implements Cloneable, Serializable {
  public int AN;
  public int AN_PA;
  public int flat;
  public int pa_flat;
  public double multi;
  public double pa_multi;
  public int noAN;
  public int pa_noAN;
  public int pa_useAN;
  public Cost cost;
  public Cost pa_cost;
  public int key; // identifies the action or attribute
  public String name; // attribute or action name
  public String pa_name;
  public String description;
  public String shortName;
  public boolean isAttribute;
  public boolean hasPA;
 public boolean onlyPA;
  public boolean usePA;
  public boolean isPA;

  public ActionBase() {
    AN=0;
    AN_PA=0;
    flat=0;
    pa_flat=0;
    // Multipliers start at 1.0 rather than 0; key, pa_useAN and all the flags keep Java's zero or
    // false defaults.
    multi=1.0;
    pa_multi=1.0;
    noAN=0;
    pa_noAN=0;
    cost=new Cost();
    pa_cost=new Cost();
    name="";
    pa_name="";
    description="";
    shortName="";
  }

  public void dump() {
    System.out.println("actionbase.name="+name+" key="+key);
    System.out.println("actionbase.AN="+AN);
    System.out.println("actionbase.cost_w="+cost.w);
    System.out.println("actionbase.cost_r="+cost.r);
    System.out.println("actionbase.multi="+multi);
  }

  /**
   * Object.clone copies field by field, so both Cost objects are shared with the copy. Since the
   * class is Cloneable, the catch branch does not run for it or its subclasses.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      System.out.println(e);
      return null;
    }
  }
}
