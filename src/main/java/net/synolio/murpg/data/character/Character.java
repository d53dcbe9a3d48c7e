/*
 * Holds one character's data. Attributes, actions and modifiers each come in a regular list and a
 * PA list, alongside physical data, challenges and equipment. toBasicHtml builds newline-separated
 * text section by section and adds the PA sections only when isPA is set. toXML wraps the regular
 * physical data, attributes, actions, modifiers and challenges in a charlist element; it leaves
 * out the PA lists, equipment, background and description. The static helpers look up the
 * character at GeneralData.charindex.
 */
package net.synolio.murpg.data.character;

import java.io.Serializable;

import net.synolio.murpg.data.GeneralData;
import net.synolio.murpg.data.action.ActionList;
import net.synolio.murpg.data.attribute.AttributeList;
import net.synolio.murpg.data.equipment.EquipmentList;
import net.synolio.murpg.data.modifier.ModifierList;
import net.synolio.murpg.data.physical.PhysicalDataList;

/**
 * Enthält alle Charakterdaten
 */
public class Character implements Serializable {
    public PhysicalDataList physical;
    public String background = "";
    public String description = "";
    public AttributeList attributes=new AttributeList();
    public AttributeList attributesPA=new AttributeList();
    public ActionList actions=new ActionList();
    public ActionList actionsPA=new ActionList();
    public ModifierList modifiers=new ModifierList();
    public ModifierList modifiersPA=new ModifierList();
    public ModifierList challenges=new ModifierList();
    public EquipmentList equipment;
    public boolean isRobot=false;
    public boolean isPA=false;
    
    public Character(){
        physical=new PhysicalDataList();
        equipment=new EquipmentList();
    }
    
    public String toBasicHtml(){
        String s="Description\n";
        s=s+physical.toBasicHtml();
        s=s+"\n\nAttributes:\n";
        s=s+attributes.toBasicHtml();
        if (isPA){
            s=s+"\n\nPA Attributes:\n";
            s=s+attributesPA.toBasicHtml();
        }
        s=s+"\n\nActions:\n";
        if (isPA){
        	// For PA characters, regular and PA actions are rendered as one joined list rather
        	// than two sections.
        	s=s+ActionList.toBasicHtmlJoin(actions, actionsPA);
        } else {
        	s=s+actions.toBasicHtml();
        }
        
        s=s+"\n\nModifiers:\n";
        s=s+modifiers.toBasicHtml();
        if (isPA){
            s=s+"\n\nPA Modifiers:\n";
            s=s+modifiersPA.toBasicHtml();
        }
        // The text ends with the isPA flag itself, printed as "true" or "false".
        s=s+"\n\n"+isPA;
        return s;
    }
    
    public String toXML(){
        String s="<charlist><character>\n";
        s=s+physical.toXML();
        s=s+"<attributes>\n";
        s=s+attributes.toXML();
        s=s+"</attributes>\n";
        s=s+"<actions>\n";
        s=s+actions.toXML();
        s=s+"</actions>\n";
        s=s+"<modifiers>\n";
        s=s+modifiers.toXML();
        s=s+"</modifiers>\n";
        s=s+"<challenges>\n";
        // Challenges use the modifier list type but are rendered with its challenge-specific XML
        // method.
        s=s+challenges.challengeToXML();
        s=s+"</challenges>\n";
        
        attributes.calcCost();
        s=s+"</character></charlist>\n";
        return s;
    }
    
    public static Character getCurrentCharacter(){
        // Relies on GeneralData.charindex pointing at an existing Character in
        // GeneralData.character.
        return ((Character)GeneralData.character.get(GeneralData.charindex));
    }
    
    public static boolean isCurrentPA(){
        Character c = Character.getCurrentCharacter();
        return c.isPA;
    }
}
