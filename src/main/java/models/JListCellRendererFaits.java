/*
 * Renders each fact list cell by reusing this one label: it recolours the label from the
 * look-and-feel list colours by selection state, then sets its text to the fact's intitule, or to
 * a message for other values.
 */
package models;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import structures.Fait;

public class JListCellRendererFaits extends JLabel implements ListCellRenderer {

	public JListCellRendererFaits() {
		// Opacity is needed for the per-cell background colour to be painted.
		setOpaque(true);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		
		// couleurs de fond et de texte.
		setBackground(isSelected ?
			UIManager.getDefaults().getColor("List.selectionBackground") :
			UIManager.getDefaults().getColor("List.background"));
		setForeground(isSelected ? UIManager.getDefaults().getColor("List.selectionForeground") :
				UIManager.getDefaults().getColor("List.foreground"));
		
		String texte="";
		if (value instanceof Fait){
			Fait fait = (Fait)(value);
			// An empty intitule shows an italic placeholder instead of a blank row.
			if (!fait.getIntitule().isEmpty()){
				texte = "<HTML>&nbsp;&nbsp;&nbsp;&nbsp;"+fait.getIntitule()+"</HTML>";
			} else {
				texte = "<HTML>&nbsp;&nbsp;&nbsp;&nbsp;<i>sans nom</i></HTML>";
			}
		} else if (value != null){
			texte = "Objet n'est pas un Fait: "+value.getClass().getName();
		} else {
			texte = "Objet n'est pas une Fait.";
		}
		
		setText(texte);
		return this;
	}

}
