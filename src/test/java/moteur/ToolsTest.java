/*
 * Checks the text parsers and comment helpers: rules in REGLE/SI/ALORS/FIN blocks, facts one per
 * line with an optional label after '#', a project read back from its own toString, and a project
 * clone with comments stripped. Round trips compare the reparsed objects with the originals field
 * by field or through toString.
 */
package moteur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import structures.Fait;
import structures.Projet;
import structures.Regle;

class ToolsTest {

	@Test
	void parseReglesLitNonLesSuitesDeLigneEtAbandonneLesReglesIncompletes() {
		// Of three blocks only the first is kept: the second has an empty name after REGLE and the
		// third never reaches FIN.
		Vector<Regle> regles = Tools.parseRegles(
				"#commentaire\nREGLE r 1\nSI\n  A et B\n  NON C\nALORS\n  D #ajout\nFIN\n"
						+ "REGLE \nSI\nA\nALORS\nB\nFIN\n"
						+ "REGLE sansfin\nSI\nA\nALORS\nB\n");

		assertEquals(1, regles.size());
		Regle regle = regles.get(0);
		assertEquals("r 1", regle.getNom());
		assertEquals(List.of("A et B", "NON C"), regle.getListeSi());
		// Indentation is trimmed, NON stays part of the condition text, and a comment inside ALORS
		// is kept but respaced to "D # ajout".
		assertEquals(List.of("D # ajout"), regle.getListeAlors());
	}

	@Test
	void parseReglesLitSiSurLaLigneDuNomEtAlorsSurLaLigneDUneCondition() {
		// SI may follow the name on the same line and ALORS may follow a condition; both are split
		// off.
		Vector<Regle> regles = Tools.parseRegles("REGLE r1 SI A\nALORS\nB\nFIN\nREGLE r2\nSI\nC ALORS D\nFIN\n");

		assertEquals(2, regles.size());
		assertEquals(List.of("A"), regles.get(0).getListeSi());
		assertEquals(List.of("B"), regles.get(0).getListeAlors());
		assertEquals(List.of("C"), regles.get(1).getListeSi());
		assertEquals(List.of("D"), regles.get(1).getListeAlors());
	}

	@Test
	void parseFaitsLitLIntituleApresDieseEtIgnoreUneLigneQuiCommenceParDiese() {
		// Text before '#' is the content and text after it is the label; a line starting with '#'
		// yields no fact.
		Vector<Fait> faits = Tools.parseFaits("il pleut #Fait 1\n#seulement un commentaire\nB\n");

		assertEquals(2, faits.size());
		assertEquals("il pleut", faits.get(0).getContenu());
		assertEquals("Fait 1", faits.get(0).getIntitule());
		assertEquals("B", faits.get(1).getContenu());
		assertEquals("", faits.get(1).getIntitule());
	}

	@Test
	void lesFichiersRelusRendentLesReglesLesFaitsEtLeProjet() {
		Regle regle = new Regle("R1");
		regle.addSi("A");
		regle.addSi("NON B");
		regle.addAlors("C");
		regle.addAlors("D");
		Vector<Regle> regles = Tools.parseRegles(regle.toString() + "\n\n" + regle.toString());
		assertEquals(2, regles.size());
		assertEquals(regle.toString(), regles.get(1).toString());

		// The two serialized facts are joined with no separator, yet two facts are expected back.
		Vector<Fait> faits = Tools.parseFaits(new Fait("Fait A", "A").toString() + new Fait("", "B").toString());
		assertEquals(2, faits.size());
		assertEquals("Fait A", faits.get(0).getIntitule());
		assertEquals("A", faits.get(0).getContenu());
		assertEquals("", faits.get(1).getIntitule());
		assertEquals("B", faits.get(1).getContenu());

		Projet projet = new Projet("mon projet");
		projet.setDescription("un exemple de projet");
		Projet relu = Tools.parseProjet(projet.toString());
		assertEquals("mon projet", relu.getNom());
		assertEquals("un exemple de projet", relu.getDescription());
	}

	@Test
	void leCloneSansCommentairesRetireLesCommentairesEtLesConditionsVides() {
		// Everything from '#' to the end of its line is dropped, keeping the space before it and
		// the line break.
		assertEquals("a \nc", Tools.supprimeCommentaires("a #b\nc"));
		assertEquals("x", Tools.supprimeCommentaires("x#y"));

		Projet projet = new Projet("P #nom");
		Regle regle = new Regle("R1 #regle");
		regle.addSi("A #condition");
		regle.addSi("# seulement un commentaire");
		regle.addAlors("B");
		projet.addRegle(regle);
		projet.addFait(new Fait("Fait A", "A"));

		Projet clone = Tools.cloneProjetSansCommentaires(projet);

		// The clone keeps the trailing space left by each removed comment, drops the condition
		// that was only a comment, and holds its own fact objects, while the source rule keeps
		// both conditions.
		assertEquals("P ", clone.getNom());
		Regle regleClone = clone.getRegles().get(0);
		assertEquals("R1 ", regleClone.getNom());
		assertEquals(List.of("A "), regleClone.getListeSi());
		assertEquals(List.of("B"), regleClone.getListeAlors());
		assertEquals("A", clone.getFaits().get(0).getContenu());
		assertTrue(clone.getFaits().get(0) != projet.getFaits().get(0));
		assertEquals(List.of("A #condition", "# seulement un commentaire"), regle.getListeSi());
	}
}
