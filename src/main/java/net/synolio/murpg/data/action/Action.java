/*
 * An action entry that adds its own options, bonuses and specializations to the ActionBase fields,
 * and labels itself from the character selected in GeneralData.
 */
package net.synolio.murpg.data.action;

import java.io.Serializable;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.bonus.BonusList;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.OptionList;

public class Action extends ActionBase implements Cloneable, Serializable {
  public OptionList option=new OptionList(); 
  public BonusList  bonus;
  public SpecList   spec;

  public Action() {
    bonus=new BonusList();
    spec=new SpecList();
    cost=new Cost();
    spec.clear();
  }

  public void dump() {
    super.dump();
    option.dump();
    bonus.dump();
  }
  
    /**
     * The label depends on the selected character: name "Climb" with AN 5 and flat 0 gives "Climb:
     * 5". If hasPA is set and the character is in PA mode, "PA " goes in front and pa_name
     * replaces name when it is non-empty. A flat value above zero drops the AN part.
     */
    public String toString() {
  		net.synolio.murpg.data.character.Character c=(net.synolio.murpg.data.character.Character)(GeneralData.character.get(GeneralData.charindex));
		String stringPA="";
        String tname=name;
        if(hasPA&&c.isPA) {
            stringPA="PA ";
            if(pa_name.length()>0) tname=pa_name;
        }
        if(flat>0) return stringPA+tname;
		return stringPA+tname+": "+AN;
	}
    
    public String toStringWithShortName() {
        if(shortName.length()>0) {
            return name+" ("+shortName+")";
        }
        return name;
    }
    
  /**
   * Shallow copy: the clone shares the option, bonus and spec lists with the original.
   */
  public Object clone() {
    return super.clone();
  }
}
