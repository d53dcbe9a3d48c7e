/*
 * Holds a character's attributes as a raw list whose elements are cast to Attribute. Both text
 * exports walk every attribute, append its option short names after its value, and end with an
 * energy line. calcCost adds up a cost per attribute, looked up through the global cost table.
 */
package net.synolio.murpg.data.attribute;

import java.util.ArrayList;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.cost.Cost;
import net.synolio.murpg.data.option.Option;

/**
 * Liste mit allen Attributen eines Charakters.
 */
public class AttributeList extends ArrayList {
    
    public void addAttribute(Attribute a){
        add(a);
    }
    
    public void dump(){
        for (int i=0;i<size();i++){
            Attribute t=(Attribute)get(i);
            t.dump();            
        }
    }
    
    public String toXML(){
        String s="";
        int i,j;
        Attribute a;
        Option o;
        int health=0;
        int intelligence=0;
        int energy=0;
        boolean intBased=false;
        String opt="";
        // Health comes from the attribute whose var is "dur", in any case; it is 0 if there is
        // none. If any attribute carries an "(i)" option, energy becomes that attribute's AN times
        // 2, and the last such attribute wins. Otherwise energy is health times 3. Example: dur 4
        // and an intelligence of 5 marked "(I)" give 10, not 12.
        for (i=0;i<size();i++){
            a=(Attribute)get(i);
            opt="";
            for (j=0;j<a.option.size();j++){
                o=(Option)a.option.get(j);
                opt=opt+(o.shortName);
                if (o.shortName.toLowerCase().equals("(i)")){
                	intBased=true;
                	intelligence=a.AN;
                }
            }
            // The tag is the lowercased var. Example: var "DUR", AN 4 and option "(I)" give
            // "<dur>4 (I)</dur>".
            s=s+"<"+a.var.toLowerCase()+">"+a.AN+" "+opt+"</"+a.var.toLowerCase()+">\n";
            if (a.var.toLowerCase().equals("dur")){
                health=a.AN;
            }
        }
        energy=health*3;
        if (intBased){
            energy=intelligence*2;
        }
        s=s+"<ene>"+energy+"</ene>\n";
        return s;
    }
    
    public String toBasicHtml(){
        String s="";
        int i,j;
        Attribute a;
        Option o;
        int health=0;
        int healthPA=0;
        int intelligence=0;
        int energy=0;
        boolean intBased=false;
        String opt="";
        for (i=0;i<size();i++){
            a=(Attribute)get(i);
            opt="";
            for (j=0;j<a.option.size();j++){
                o=(Option)a.option.get(j);
                opt=opt+(o.shortName);
                if (o.shortName.toLowerCase().equals("(i)")){
                	intBased=true;
                	intelligence=a.AN;
                }
            }
            s=s+(a.name+": "+a.AN+" "+opt+"\n");
            if (a.var.toLowerCase().equals("dur")){
                health=a.AN;
            }
        }
        energy=health*3;
        if (intBased){
            energy=intelligence*2;
        }
        s=s+"Energy: "+energy+"\n";
        return s;
    }
    
    public Cost calcCost(){
    	int i,j;
    	int AN;
    	double multi;
    	Attribute a;
    	Option o;
    	Cost cost=new Cost(0,0);
    	Cost costf;
    	Cost cAN;
    	for (i=0;i<size();i++){
    	    costf=new Cost(0,0);
    	    multi=1;
    		a=(Attribute)get(i);
    		AN=a.AN;
    		// The multiplier starts from the attribute's own value, which overwrites the 1 set
    		// above. Only options with a multiplier above 1 scale it further.
    		multi=a.multi;
    		if (a.option.size()>0){
            	for (j=0;j<a.option.size();j++){
        			o=(Option)a.option.get(j);
        			// Flat options add their own cost as a fixed extra. All other options raise
        			// the AN used for the table lookup by their AN.
        			if (o.flat==1){
        			    costf.set(costf.w+o.cost.w,costf.r+o.cost.r);
        			} else {
        			    AN=AN+o.AN;
        			}
    				if (o.multi>1){
    					multi=multi*o.multi;
    				}
    			}
    		}

    		cAN=GeneralData.costtable.getCost(AN);
    		// The table cost plus the flat extras is scaled, and w and r are each truncated to int
    		// before set carries r into w. Example: table cost (0,2) at multiplier 1.5 gives r =
    		// 3, which becomes one extra w.
    		cost.set(cost.w+(int)((cAN.w+costf.w)*multi),cost.r+(int)((cAN.r+costf.r)*multi));
    	}
    	return cost;
    }
    
}
