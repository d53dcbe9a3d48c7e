/*
 * Describes one attribute of a character: a variable code plus any attached options, with text
 * output built on the shared action base. The text form of an attribute named Durability also
 * shows health and energy. Energy comes from the currently selected character in GeneralData:
 * twice the AN of that character's first attribute when that attribute has a "(I)" option,
 * otherwise three times this attribute's AN.
 */
package net.synolio.murpg.data.attribute;

import java.io.Serializable;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.ActionBase;
import net.synolio.murpg.data.option.Option;
import net.synolio.murpg.data.option.OptionList;

public class Attribute extends ActionBase implements Cloneable,Serializable {
    /** Die Variable (z.B. DUR, HFK etc). */ 
    public String var="";
    /** Eventuell mehrere Optionen. */
    public OptionList option=new OptionList();
    
    void setName(String s){
        name=s;
    }

    public void dump(){
        super.dump();
        option.dump();
    }
    
    public String toString(){
        String speed="";
        String i_based="";
        boolean i_based_flag=false;
        int intAN=0;
        // Only the name "Durability" is special-cased, and energy reads the first attribute of the
        // character at GeneralData.charindex, which must be a valid index. Example: AN 4 with no
        // "(I)" gives Energy 12; with "(I)" and a first-attribute AN of 5 it gives Energy 10.
        if (name.equals("Durability")){
            net.synolio.murpg.data.character.Character c=(net.synolio.murpg.data.character.Character)GeneralData.character.get(GeneralData.charindex);
            Attribute a=(Attribute)c.attributes.get(0);
            for (int i=0;i<a.option.size();i++){
                Option o=(Option)a.option.get(i);
                if (o.shortName.equals("(I)")){
                	i_based="(I)";
                	i_based_flag=true;
                	intAN=a.AN;
                }
            }
            if (i_based_flag){
                return name+" "+AN+" ("+"Health: "+AN+" Energy: "+(intAN*2)+")";
            } else {
                return name+" "+AN+" ("+"Health: "+AN+" Energy: "+((AN)*3)+")";
            }
        } else {
            return name+": "+AN;
        }
    }
    
    public Object clone(){
       return super.clone();
    }

}
