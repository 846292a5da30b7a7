package moteur;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

import structures.Fait;
import structures.Projet;
import structures.Regle;

/**
 * Ici: des outils pour la manipulation des projets: permet de tout lire, tout copier, On y trouve aussi quelques
 * fonctions spécifiques de lecture et écriture des fichiers.
 * 
 */
public class Tools {

	/**
	 * Parse des textes brut et retourne un vecteur de regles.
	 */
	public static Vector<Regle> parseRegles(String text) {
		Vector<Regle> listeRegles = new Vector<Regle>();

		// Spacing around # makes a comment marker a separate token even when glued to a word.
		text = text.replaceAll("#", " # "); // ajoute des espaces autour des #
		// Line breaks become a FINLIGNE token so the token loop can tell a new line from a
		// continuation on the same line.
		text = text.replaceAll("\n", " " + "FINLIGNE" + " "); // remplace les \n par le marqueur FINLIGNE
		String[] lignes = text.split(" "); // recupere tous es termes separes par des espaces

		// State machine over tokens: REGLE name SI conditions ALORS conclusions FIN. Each new line
		// starts a new condition or conclusion; extra words on the same line are appended to the
		// last one.
		boolean bRegle = false; // true si on a trouve debut d'une regle ordre: (REGLE SI ALORS FIN)
		boolean bSi = false;
		boolean bSi_avec_NON = false; // true si il y a un NON avant la condition
		boolean bAlors = false;
		boolean bFin = false;
		boolean bFinLigne = true; // true si on arrive sur une nouvelle ligne

		Regle regle = null;
		String ligne = "";
		for (int i = 0; i < lignes.length; i++) {
			ligne = lignes[i].trim();
			// si c'est une REGLE
			if (ligne.toUpperCase().equalsIgnoreCase("REGLE")) {
				bRegle = true;
				bSi = false;
				bAlors = false;
				ligne = "";
			}

			// si SI
			if (bRegle && ligne.toUpperCase().equalsIgnoreCase("SI")) {
				bSi = true;
				ligne = "";
			}

			// si NON
			if (bRegle && ligne.toUpperCase().equalsIgnoreCase("NON")) {
				// NON is kept until the next non-empty condition token and then prefixed to it.
				bSi_avec_NON = true;
				ligne = "";
			}

			// si ALORS
			if (bRegle && ligne.toUpperCase().equalsIgnoreCase("ALORS")) {
				bAlors = true;
				ligne = "";
			}

			// si FIN
			if (bRegle && ligne.toUpperCase().equalsIgnoreCase("FIN")) {
				bFin = true;
				ligne = "";
			}

			// si FINLIGNE
			if (ligne.toUpperCase().equalsIgnoreCase("FINLIGNE")) {
				bFinLigne = true;
				ligne = "";
			}

			// nom de la regle
			if (bRegle && !bSi && !bAlors && !bFin) {
				if (!ligne.trim().isEmpty()) {
					if (bFinLigne) {
						// The name starts only at the start of a line; a name token on a later
						// token of the same line with no rule yet would dereference a null rule.
						regle = new Regle(ligne);
						bFinLigne = false;
					} else {
						String s = regle.getNom();
						regle.setNom(s + " " + ligne);
					}
				}
			}
			// si on a trouve SI mais PAS encore de ALORS
			if (bRegle && bSi && !bAlors && !bFin) {
				if (regle != null) {
					if (!ligne.isEmpty()) {
						if (bSi_avec_NON) {
							ligne = "NON " + ligne;
							// ajoute NON...
							bSi_avec_NON = false;
						}

						// The first condition may follow SI on the line of the rule name.
						if (bFinLigne || regle.getListeSi().isEmpty()) {
							regle.addSi(ligne);
							bFinLigne = false;
						} else {
							// A continuation on the same line appends to the last condition.
							int position = regle.getListeSi().size() - 1;
							String s = regle.getListeSi().get(position);
							regle.getListeSi().set(position, s + " " + ligne);
						}
					}
				}
			}

			// si on a trouve ALORS mais PAS encore de FIN
			if (bRegle && bSi && bAlors && !bFin) {
				if (regle != null) {
					if (!ligne.isEmpty()) {
						// The first conclusion may follow ALORS on the line of a condition.
						if (bFinLigne || regle.getListeAlors().isEmpty()) {
							regle.addAlors(ligne);
							bFinLigne = false;
						} else {
							int position = regle.getListeAlors().size() - 1;
							String s = regle.getListeAlors().get(position);
							regle.getListeAlors().set(position, s + " " + ligne);
						}
					}
				}
			}

			// si on a trouvé la fin
			if (bRegle && bSi && bAlors && bFin) {
				// A rule is stored only once FIN is seen after SI and ALORS; a rule without FIN is
				// dropped.
				if (regle != null) {
					listeRegles.add(regle);
					bRegle = false;
					bSi = false;
					bAlors = false;
					bFin = false;
					regle = null;
				}
			}

		}

		return listeRegles;
	}

	/**
	 * Parse des textes bruts de faits et retourne une liste de faits
	 */
	public static Vector<Fait> parseFaits(String text) {
		Vector<Fait> listeFaits = new Vector<Fait>();

		// Same tokenising as parseRegles. Each line is one fact: its words form the contenu, and
		// words after # form the intitule.
		text = text.replaceAll("#", " # "); // ajoute des espaces autour des #
		text = text.replaceAll("\n", " " + "FINLIGNE" + " "); // remplace les \n par le marqueur FINLIGNE
		String[] lignes = text.split(" "); // recupere tous es termes separes par des espaces

		boolean bFait = true;
		boolean bIntitule = false;
		boolean bContenu = false;

		Fait fait = null;
		String ligne = "";
		for (int i = 0; i < lignes.length; i++) {
			ligne = lignes[i].trim();

			// si c'est une FINLIGNE
			if (ligne.toUpperCase().startsWith("FINLIGNE")) {
				// A new line always ends the current fact, so a fact never spans lines.
				bFait = true;
				bIntitule = false;
				bContenu = false;
				ligne = "";
			}

			// si c'est un intitule
			if (bFait && ligne.toUpperCase().startsWith("#")) {
				// A # before any content makes bIntitule true with no fact open, so the words
				// after it are dropped.
				bIntitule = true;
				ligne = "";
			}

			// debut d'un nouveau fait
			if (bFait && !bContenu && !bIntitule) {
				if (!ligne.trim().isEmpty()) {
					fait = new Fait("");
					listeFaits.add(fait);
					bContenu = true;
				}
			}

			// contenu du fait
			if (bFait && bContenu && !bIntitule) {
				if (!ligne.trim().isEmpty()) {
					if (fait.getContenu().isEmpty())
						fait.setContenu(ligne);
					else
						fait.setContenu(fait.getContenu() + " " + ligne);
				}
			}

			// intitule du fait
			if (bFait && bContenu && bIntitule) {
				if (!ligne.trim().isEmpty()) {
					if (fait.getIntitule().isEmpty())
						fait.setIntitule(ligne);
					else
						fait.setIntitule(fait.getIntitule() + " " + ligne);
				}
			}
		}

		return listeFaits;
	}

	/**
	 * Parse le texte brut d'un projet et retourne un projet avec son intitule et sa description
	 */
	public static Projet parseProjet(String text) {

		text = text.replaceAll("#", " # "); // ajoute des espaces autour des #
		text = text.replaceAll("\n", " " + "FINLIGNE" + " "); // remplace les \n par le marqueur FINLIGNE
		String[] lignes = text.split(" "); // recupere tous es termes separes par des espaces

		boolean bIntitule = false;
		boolean bDescription = false;

		Projet projet = new Projet("");
		String ligne = "";
		for (int i = 0; i < lignes.length; i++) {
			ligne = lignes[i].trim();
			// si c'est une Intitule
			if (ligne.toUpperCase().equalsIgnoreCase("INTITULE")) {
				bIntitule = true;
				bDescription = false;
				ligne = "";
			}

			// si c'est une Description
			if (ligne.toUpperCase().equalsIgnoreCase("DESCRIPTION")) {
				bDescription = true;
				ligne = "";
			}

			// si FINLIGNE
			if (ligne.toUpperCase().startsWith("FINLIGNE")) {
				bIntitule = false;
				bDescription = false;
				ligne = "";
			}

			// ajout intitule
			if (bIntitule && !bDescription) {
				if (!ligne.trim().isEmpty()) {
					projet.setNom(projet.getNom() + " " + ligne);
				}
			}

			// ajout description
			if (!bIntitule && bDescription) {
				if (!ligne.trim().isEmpty()) {
					projet.setDescription(projet.getDescription() + " " + ligne);
				}
			}
		}

		projet.setNom(projet.getNom().trim());
		projet.setDescription(projet.getDescription().trim());
		return projet;
	}

	// ================================================ LECTURE ECRITURE FICHIER
	public static String lectureFichier(String nomFichier) throws FileNotFoundException, IOException {

		BufferedReader readerSource = new BufferedReader(new InputStreamReader(new FileInputStream(nomFichier)));

		StringBuffer stringDeRetour = new StringBuffer();
		// ready() stops when no input is buffered without blocking; each line read gets a \n
		// added, so the result ends with a line break.
		while (readerSource.ready()) {
			stringDeRetour.append(readerSource.readLine());
			stringDeRetour.append("\n"); // retour a la ligne
		}
		readerSource.close();

		return stringDeRetour.toString();
	}

	public static void ecritureFichier(String nomFichier, String text) throws FileNotFoundException, IOException {
		BufferedWriter writerSource = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(nomFichier)));

		writerSource.write(text);

		writerSource.close();
	}

	// ================================================ Fonctions utiles (statiques)
	/**
	 * Supprime les commentaires : les # et tout ce qu'il y a derriere
	 */
	public static String supprimeCommentaires(String text) {
		// Removes from each # to the end of its line; the line break itself is kept. Example: "a
		// #b\nc" becomes "a \nc".
		while (text.contains("#")) {
			int indexSharp = text.indexOf("#");
			int indexEndOfLine = text.indexOf("\n", indexSharp);
			if (indexEndOfLine == -1) {
				indexEndOfLine = text.length();
			}

			if (indexSharp < indexEndOfLine) {
				text = text.substring(0, indexSharp) + text.substring(indexEndOfLine, text.length());
			}
		}
		return text;
	}

	/**
	 * Cree un clone d'un projet SANS LES COMMENTAIRES
	 */
	public static Projet cloneProjetSansCommentaires(Projet projet) {

		Projet projetClone = new Projet("");
		projetClone.setNom(supprimeCommentaires(projet.getNom()));
		projetClone.setDescription(supprimeCommentaires(projet.getDescription()));

		// REGLES
		Vector<Regle> vRegle = projet.getRegles();
		for (int i = 0; i < vRegle.size(); i++) {
			Regle regle = vRegle.elementAt(i);
			Regle regleClone = new Regle(supprimeCommentaires(regle.getNom()));

			Vector<String> vSi = regle.getListeSi();
			for (int j = 0; j < vSi.size(); j++) {
				String si = vSi.elementAt(j);
				String s = supprimeCommentaires(si);
				// Conditions or conclusions that were only a comment are dropped rather than kept
				// as empty strings.
				if (!s.isEmpty()) regleClone.addSi(s);
			}

			Vector<String> vAlors = regle.getListeAlors();
			for (int j = 0; j < vAlors.size(); j++) {
				String alors = vAlors.elementAt(j);
				String s = supprimeCommentaires(alors);
				if (!s.isEmpty()) regleClone.addAlors(s);
			}

			projetClone.getRegles().add(regleClone);
		}

		// FAITS
		Vector<Fait> vFait = projet.getFaits();
		for (int i = 0; i < vFait.size(); i++) {
			Fait fait = vFait.elementAt(i);
			// Facts are copied with intitule and contenu unchanged, so their comments are not
			// stripped.
			projetClone.getFaits().add(new Fait(fait.getIntitule(), fait.getContenu()));
		}

		return projetClone;
	}

}
