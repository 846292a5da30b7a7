/*
 * End-to-end tests that drive the main window through the Ihm helpers. Each test clicks through
 * the work panels, then checks both the widgets and the project model behind them. Every test
 * starts in partirDUnProjetVide, which empties the shared project with Nouveau and accepts the
 * confirmation when there is something to discard. File tests write into a temporary folder and
 * read the written bases back. Error paths are provoked with missing files, or with folders that
 * bear a file's name. Only demarrage has an order; the other tests run after it, in an order JUnit
 * chooses.
 */
package ihm;

import static ihm.Ihm.attendre;
import static ihm.Ihm.attendreOuvert;
import static ihm.Ihm.attendreTexte;
import static ihm.Ihm.bouton;
import static ihm.Ihm.boutons;
import static ihm.Ihm.boutonAffiche;
import static ihm.Ihm.choisirFichier;
import static ihm.Ihm.cliquer;
import static ihm.Ihm.cliquerListe;
import static ihm.Ihm.dialogue;
import static ihm.Ihm.edt;
import static ihm.Ihm.labelAffichant;
import static ihm.Ihm.ouvrir;
import static ihm.Ihm.repondre;
import static ihm.Ihm.saisir;
import static ihm.Ihm.souris;
import static ihm.Ihm.tous;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.GraphModel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import structures.Fait;
import structures.Regle;

/**
 * Chaque travail de l'application, mené depuis la fenetre principale comme le ferait
 * l'utilisateur. Les tests partagent la fenetre: chacun part d'un projet vidé par "Nouveau".
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class IhmTest {

    /**
     * JUnit gives each test a fresh temporary folder, so files saved by one test are never seen by
     * another.
     */
    @TempDir
    File dossier;

    JFrameMain f;

    /**
     * Opens the Projet panel first, because Nouveau is clicked in its menu panel. The reset then
     * waits until both bases are empty in the model.
     */
    @BeforeEach
    void partirDUnProjetVide() {
        f = Ihm.fenetre();
        projet();
        boolean demande = edt(() -> !f.getProjet().getRegles().isEmpty() || !f.getProjet().getFaits().isEmpty());
        // A confirmation is asked only when rules or facts exist. In that case the click must not
        // wait for its end, and repondre(true) accepts the discard.
        cliquer(f.jPanelMenuProjet, "Nouveau", !demande);
        if (demande) repondre(true);
        attendre(() -> f.getProjet().getRegles().isEmpty() && f.getProjet().getFaits().isEmpty());
    }

    // ------------------------------------------------------------------ ce que fait l'utilisateur

    void projet() {
        // Each of these four opens one work panel with the main-window button of that name, then
        // waits until the panel and its menu are fully open.
        ouvrir("Projet", f.jPanelGestionProjet, f.jPanelMenuProjet);
    }

    void regles() {
        ouvrir("Règles", f.jPanelGestionRegles, f.jPanelMenuRegles);
    }

    void faits() {
        ouvrir("Faits", f.jPanelGestionFaits, f.jPanelMenuFaits);
    }

    void moteur() {
        ouvrir("Moteur", f.jPanelGestionMoteur, f.jPanelMenuMoteur);
    }

    /** Remplit le formulaire des règles (intitulé, SI, ALORS) puis clique son premier bouton. */
    void formulaireRegle(String bouton, String nom, String si, String alors) {
        regles();
        // In component-tree order, the first text field is the rule name and the first two text
        // areas are the SI and ALORS parts. A change in the form's layout shifts these indexes.
        saisir(edt(() -> tous(f.jPanelGestionRegles, JTextField.class).get(0)), nom);
        List<JTextArea> zones = edt(() -> tous(f.jPanelGestionRegles, JTextArea.class));
        saisir(zones.get(0), si);
        saisir(zones.get(1), alors);
        cliquer(f.jPanelGestionRegles, bouton);
    }

    /** Remplit le formulaire des faits (intitulé, contenu) puis clique son bouton. */
    void formulaireFait(String bouton, String intitule, String contenu) {
        faits();
        // First text field is the intitule, second the contenu.
        List<JTextField> champs = edt(() -> tous(f.jPanelGestionFaits, JTextField.class));
        saisir(champs.get(0), intitule);
        saisir(champs.get(1), contenu);
        cliquer(f.jPanelGestionFaits, bouton);
    }

    /**
     * Builds the chain R1: A gives B, R2: B gives C, with A as the only fact, so a forward run
     * adds B and then C.
     */
    void projetABC() {
        formulaireRegle("Ajouter", "R1", "A", "B");
        formulaireRegle("Ajouter", "R2", "B", "C");
        formulaireFait("Ajouter", "Fait A", "A");
    }

    /**
     * The result lists are read only after both the result panel and its menu have opened.
     */
    void demarrer() {
        moteur();
        cliquer(f.jPanelGestionMoteur, "Démarrer");
        attendreOuvert(f.jPanelGestionMoteurResultat);
        attendreOuvert(f.jPanelMenuMoteurResultat);
    }

    @SuppressWarnings("rawtypes")
    JList liste(java.awt.Container panneau, int rang) {
        return edt(() -> tous(panneau, JList.class).get(rang));
    }

    @SuppressWarnings("rawtypes")
    List<Object> elements(JList liste) {
        return edt(() -> {
            List<Object> elements = new ArrayList<>();
            ListModel modele = liste.getModel();
            for (int i = 0; i < modele.getSize(); i++) elements.add(modele.getElementAt(i));
            return elements;
        });
    }

    @SuppressWarnings("rawtypes")
    List<String> contenus(JList liste) {
        // Valid only for lists holding Fait objects; any other element fails the cast.
        return elements(liste).stream().map(o -> ((Fait) o).getContenu()).toList();
    }

    List<String> nomsRegles() {
        // Read from the project model, not from the widgets, so these check what would be saved or
        // run.
        return edt(() -> f.getProjet().getRegles().stream().map(Regle::getNom).toList());
    }

    List<String> contenusFaits() {
        return edt(() -> f.getProjet().getFaits().stream().map(Fait::getContenu).toList());
    }

    /**
     * Fills the name and description on the Projet panel, then saves through the modal file
     * chooser with a posted click. The chosen file has no extension; enregistrerUnProjet shows
     * that the saved files then get .prj, .br and .bf names.
     */
    void enregistrerProjet(String nom, String description) {
        projet();
        List<JTextField> champs = edt(() -> tous(f.jPanelGestionProjet, JTextField.class));
        saisir(champs.get(0), nom);
        saisir(champs.get(1), description);
        cliquer(f.jPanelMenuProjet, "Enregistrer...", false);
        choisirFichier(new File(dossier, nom));
    }

    // ------------------------------------------------------------------ un test par travail

    // Le message de bienvenue n'est affiché qu'avant toute autre action.
    @Test
    @Order(1)
    void demarrage() {
        // Expects the untouched state after the first reset: new-project title, empty bases, empty
        // name and the welcome text.
        assertEquals("Nouveau projet - AIclips", edt(f::getTitle));
        assertTrue(edt(f::isShowing));
        assertTrue(nomsRegles().isEmpty());
        assertTrue(contenusFaits().isEmpty());
        assertEquals("", edt(() -> f.getProjet().getNom()));
        attendreTexte("Bienvenue");
        // The statistics are HTML, so each label and value is matched together with its underline
        // tag and non-breaking spaces.
        attendreTexte("Nombre de règles</u>:&nbsp;&nbsp;0");
        attendreTexte("Nombre de faits</u>:&nbsp;&nbsp;0");
        attendreTexte("Etat moteur</u>:&nbsp; initialisé");
    }

    @Test
    void decrireLeProjet() {
        formulaireRegle("Ajouter", "R1", "A", "B");
        formulaireFait("Ajouter", "Fait A", "A");
        projet();
        List<JTextField> champs = edt(() -> tous(f.jPanelGestionProjet, JTextField.class));
        saisir(champs.get(0), "Mon projet");
        saisir(champs.get(1), "Un exemple");

        // Typing in the fields alone updates the project model, with no save click.
        assertEquals("Mon projet", edt(() -> f.getProjet().getNom()));
        assertEquals("Un exemple", edt(() -> f.getProjet().getDescription()));
        // The Projet panel lists the model's rules as they are and the facts by contenu.
        assertEquals(edt(() -> new ArrayList<Object>(f.getProjet().getRegles())), elements(liste(f.jPanelGestionProjet, 0)));
        assertEquals(List.of("A"), contenus(liste(f.jPanelGestionProjet, 1)));

        // Les deux boutons "Ajouter / Modifier": celui des faits est ajouté en premier.
        cliquer(edt(() -> boutons(f.jPanelGestionProjet, "Ajouter / Modifier").get(1)), true);
        // Each button opens its own work panel, which the test waits for before going back to the
        // Projet panel.
        attendreOuvert(f.jPanelGestionRegles);
        projet();
        cliquer(edt(() -> boutons(f.jPanelGestionProjet, "Ajouter / Modifier").get(0)), true);
        attendreOuvert(f.jPanelGestionFaits);
    }

    @Test
    void nouveauProjet() {
        projetABC();
        enregistrerProjet("demo", "Un exemple");
        // Saving puts the saved project file name in the window title.
        assertTrue(edt(f::getTitle).contains("demo.prj"));

        // Refusing the confirmation keeps every rule and fact.
        cliquer(f.jPanelMenuProjet, "Nouveau", false);
        repondre(false);
        assertEquals(List.of("R1", "R2"), nomsRegles());
        assertEquals(List.of("A"), contenusFaits());

        cliquer(f.jPanelMenuProjet, "Nouveau", false);
        JOptionPane question = repondre(true);
        // Accepting empties both bases, clears the name and description and restores the
        // new-project title.
        assertTrue(question.getMessage().toString().contains("vont être supprimés"));
        assertTrue(nomsRegles().isEmpty());
        assertTrue(contenusFaits().isEmpty());
        assertEquals("", edt(() -> f.getProjet().getNom()));
        assertEquals("", edt(() -> f.getProjet().getDescription()));
        assertEquals("Nouveau projet - AIclips", edt(f::getTitle));
    }

    @Test
    void enregistrerUnProjet() throws Exception {
        projetABC();
        enregistrerProjet("demo", "Un exemple");

        // The .prj file holds two keyword lines with no final newline. Each rule is written as
        // REGLE, SI, ALORS and FIN; each condition line is a tab, a space and the text, and rules
        // are separated by two blank lines. Each fact line follows Fait.toString: contenu, then "
        // #" and the intitule.
        assertEquals("INTITULE demo\nDESCRIPTION Un exemple", Files.readString(new File(dossier, "demo.prj").toPath()));
        String regles = Files.readString(new File(dossier, "demo.br").toPath());
        assertEquals("REGLE R1\nSI\n\t A\nALORS\n\t B\nFIN\n\n\nREGLE R2\nSI\n\t B\nALORS\n\t C\nFIN\n", regles);
        assertEquals("A #Fait A\n", Files.readString(new File(dossier, "demo.bf").toPath()));

        // Des bases qui ne peuvent pas être écrites sont signalées.
        new File(dossier, "autre.br").mkdir();
        new File(dossier, "autre.bf").mkdir();
        enregistrerProjet("autre", "");
        // Folders named autre.br and autre.bf make both base writes fail. Each failure gets its
        // own dialog, the rules one first.
        assertEquals("La base de règles n'a pas pu être enregistrée.", repondre(true).getMessage());
        assertEquals("La base de faits n'a pas pu être enregistrée.", repondre(true).getMessage());
    }

    @Test
    void chargerUnProjet() {
        projetABC();
        // R3 adds a negated condition, which must come back unchanged after the save and load
        // round trip.
        formulaireRegle("Ajouter", "R3", "NON C", "D");
        enregistrerProjet("demo", "Un exemple");
        cliquer(f.jPanelMenuProjet, "Nouveau", false);
        repondre(true);

        File prj = new File(dossier, "demo.prj");
        // Loading demo.prj also brings back the rules and facts saved beside it under the
        // project's name.
        cliquer(f.jPanelMenuProjet, "Charger...", false);
        choisirFichier(prj);

        // Waits for the three rules rather than assuming the load has ended when the chooser
        // closes.
        attendre(() -> f.getProjet().getRegles().size() == 3);
        assertEquals("demo", edt(() -> f.getProjet().getNom()));
        assertEquals("Un exemple", edt(() -> f.getProjet().getDescription()));
        assertEquals(List.of("R1", "R2", "R3"), nomsRegles());
        assertEquals(List.of("NON C"), edt(() -> f.getProjet().getRegles().get(2).getListeSi()));
        assertEquals("Fait A", edt(() -> f.getProjet().getFaits().get(0).getIntitule()));
        // After a load the title shows the absolute path of the .prj file, not just its name.
        assertEquals(prj.getAbsolutePath() + " - AIclips", edt(f::getTitle));
        assertEquals("demo", edt(() -> tous(f.jPanelGestionProjet, JTextField.class).get(0).getText()));
    }

    @Test
    void editerLesRegles() {
        // Conditions and conclusions are split one per line. "#remarque" comes back as "#
        // remarque", with a space added after "#".
        formulaireRegle("Ajouter", "R1", "NON A\nB #remarque", "C\nD");
        Regle regle = edt(() -> f.getProjet().getRegles().get(0));
        assertEquals("R1", regle.getNom());
        assertEquals(List.of("NON A", "B # remarque"), regle.getListeSi());
        assertEquals(List.of("C", "D"), regle.getListeAlors());
        attendreTexte("Nombre de règles</u>:&nbsp;&nbsp;1");

        // Clicking a rule loads it into the form and brings up an Annuler button.
        cliquerListe(liste(f.jPanelGestionRegles, 0), 0);
        assertEquals("NON A\nB # remarque", edt(() -> tous(f.jPanelGestionRegles, JTextArea.class).get(0).getText()));
        assertNotNull(edt(() -> bouton(f.jPanelGestionRegles, "Annuler")));
        saisir(edt(() -> tous(f.jPanelGestionRegles, JTextField.class).get(0)), "R1 bis");
        saisir(edt(() -> tous(f.jPanelGestionRegles, JTextArea.class).get(1)), "E");
        // Modifier changes the selected rule in place: the base still holds one rule, and it is
        // the same instance.
        cliquer(f.jPanelGestionRegles, "Modifier");
        assertEquals(1, nomsRegles().size());
        assertSame(regle, edt(() -> f.getProjet().getRegles().get(0)));
        assertEquals("R1 bis", regle.getNom());
        assertEquals(List.of("E"), regle.getListeAlors());

        JList<?> listeRegles = liste(f.jPanelGestionRegles, 0);
        edt(() -> listeRegles.setSelectedIndex(0));
        // Deletion acts on the list selection.
        cliquer(f.jPanelGestionRegles, "Supprimer règle");
        assertTrue(nomsRegles().isEmpty());

        // A rule with an empty name is not added.
        formulaireRegle("Ajouter", "", "A", "B");
        assertTrue(nomsRegles().isEmpty());

        formulaireRegle("Ajouter", "R2", "A", "B");
        // Vider asks for confirmation, so the click is posted and the question accepted.
        cliquer(f.jPanelMenuRegles, "Vider", false);
        repondre(true);
        assertTrue(nomsRegles().isEmpty());
        assertTrue(elements(liste(f.jPanelGestionRegles, 0)).isEmpty());
    }

    @Test
    void fichierDeRegles() {
        formulaireRegle("Ajouter", "R1", "A\nNON B", "C");
        formulaireRegle("Ajouter", "R2", "C", "D\nE");
        // Rules are compared by their text form, so the saved and reloaded base must give the same
        // text for every rule.
        List<String> attendu = edt(() -> f.getProjet().getRegles().stream().map(Regle::toString).toList());

        cliquer(f.jPanelMenuRegles, "Enregistrer...", false);
        // Saving as "base" writes base.br, the file loaded below.
        choisirFichier(new File(dossier, "base"));
        cliquer(f.jPanelMenuRegles, "Vider", false);
        repondre(true);
        cliquer(f.jPanelMenuRegles, "Charger...", false);
        choisirFichier(new File(dossier, "base.br"));

        attendre(() -> f.getProjet().getRegles().size() == 2);
        assertEquals(attendu, edt(() -> f.getProjet().getRegles().stream().map(Regle::toString).toList()));
        assertEquals(2, elements(liste(f.jPanelGestionRegles, 0)).size());

        // A missing file brings two dialogs. The first is accepted without its text being checked;
        // the second carries the load error. The rules in memory stay as they were.
        cliquer(f.jPanelMenuRegles, "Charger...", false);
        choisirFichier(new File(dossier, "absente.br"));
        repondre(true);
        assertEquals("La base de règles n'a pas pu être chargée.", repondre(true).getMessage());
        assertEquals(attendu, edt(() -> f.getProjet().getRegles().stream().map(Regle::toString).toList()));
    }

    @Test
    void editerLesFaits() {
        formulaireFait("Ajouter", "Fait A", "il pleut");
        Fait fait = edt(() -> f.getProjet().getFaits().get(0));
        assertEquals("Fait A", fait.getIntitule());
        assertEquals("il pleut", fait.getContenu());

        cliquerListe(liste(f.jPanelGestionFaits, 0), 0);
        List<JTextField> champs = edt(() -> tous(f.jPanelGestionFaits, JTextField.class));
        // Selecting a fact fills the second field with its contenu.
        assertEquals("il pleut", edt(() -> champs.get(1).getText()));
        saisir(champs.get(0), "Fait B");
        saisir(champs.get(1), "il neige");
        cliquer(f.jPanelGestionFaits, "Modifier");
        assertSame(fait, edt(() -> f.getProjet().getFaits().get(0)));
        assertEquals("Fait B", fait.getIntitule());
        assertEquals("il neige", fait.getContenu());

        JList<?> listeFaits = liste(f.jPanelGestionFaits, 0);
        edt(() -> listeFaits.setSelectedIndex(0));
        cliquer(f.jPanelGestionFaits, "Supprimer fait");
        assertTrue(contenusFaits().isEmpty());

        // A fact with an empty contenu is not added, whatever its intitule; one with only an empty
        // intitule is added.
        formulaireFait("Ajouter", "sans contenu", "");
        assertTrue(contenusFaits().isEmpty());

        formulaireFait("Ajouter", "", "A");
        cliquer(f.jPanelMenuFaits, "Vider", false);
        repondre(true);
        assertTrue(contenusFaits().isEmpty());
    }

    @Test
    void fichierDeFaits() {
        formulaireFait("Ajouter", "Fait A", "il pleut");
        // An empty intitule must come back as an empty string after the round trip, since toString
        // writes no "#" part for it.
        formulaireFait("Ajouter", "", "B");

        cliquer(f.jPanelMenuFaits, "Enregistrer...", false);
        choisirFichier(new File(dossier, "base"));
        cliquer(f.jPanelMenuFaits, "Vider", false);
        repondre(true);
        cliquer(f.jPanelMenuFaits, "Charger...", false);
        choisirFichier(new File(dossier, "base.bf"));

        attendre(() -> f.getProjet().getFaits().size() == 2);
        assertEquals(List.of("il pleut", "B"), contenusFaits());
        assertEquals(List.of("Fait A", ""), edt(() -> f.getProjet().getFaits().stream().map(Fait::getIntitule).toList()));

        cliquer(f.jPanelMenuFaits, "Charger...", false);
        choisirFichier(new File(dossier, "absente.bf"));
        repondre(true);
        assertEquals("La base de faits n'a pas pu être chargée.", repondre(true).getMessage());
        assertEquals(List.of("il pleut", "B"), contenusFaits());
    }

    @Test
    void preparerEtLancerLeMoteur() {
        projetABC();
        formulaireFait("Ajouter", "Fait Z", "Z");
        moteur();
        // The second list of the engine panel holds the facts given to the engine; removing one
        // there leaves the project's facts untouched.
        JList<?> faitsMoteur = liste(f.jPanelGestionMoteur, 1);
        assertEquals(List.of("A", "Z"), contenus(faitsMoteur));

        // Deux boutons "Retirer": celui des faits est ajouté avant celui des règles.
        edt(() -> faitsMoteur.setSelectedIndex(1));
        cliquer(edt(() -> boutons(f.jPanelGestionMoteur, "Retirer").get(0)), true);
        assertEquals(List.of("A"), contenus(faitsMoteur));
        assertEquals(List.of("A", "Z"), contenusFaits());

        // Initialiser refills the engine's facts from the project, bringing Z back.
        cliquer(f.jPanelMenuMoteur, "Initialiser");
        attendreOuvert(f.jPanelMenuMoteur);
        assertEquals(List.of("A", "Z"), contenus(faitsMoteur));

        // The run derives B from A, then C from B; Z fires no rule, and the project facts stay as
        // they were.
        demarrer();
        assertEquals(List.of("B", "C"), contenus(liste(f.jPanelGestionMoteurResultat, 1)));
        assertEquals(List.of("A", "Z"), contenusFaits());
    }

    @Test
    void lireLeResultat() {
        projetABC();
        demarrer();
        // By index, the first list holds the agenda with iteration headers, the second the derived
        // facts B and C, and the third the starting fact A.
        JList<?> agenda = liste(f.jPanelGestionMoteurResultat, 0);
        assertEquals(List.of("B", "C"), contenus(liste(f.jPanelGestionMoteurResultat, 1)));
        assertEquals(List.of("A"), contenus(liste(f.jPanelGestionMoteurResultat, 2)));
        assertTrue(elements(agenda).contains("========== Itération n°1 ==========="));

        // Ticking the first check box switches the agenda to the fired rules, R1 then R2; the
        // click at the end unticks it again.
        JCheckBox declenchees = edt(() -> tous(f.jPanelGestionMoteurResultat, JCheckBox.class).get(0));
        cliquer(declenchees, true);
        assertEquals(List.of("R1", "R2"), elements(agenda).stream().map(o -> ((Regle) o).getNom()).toList());

        cliquerListe(agenda, 0);
        // The details label shows the chosen rule as HTML, with <BR/> line breaks and non-breaking
        // spaces for indentation.
        String details = edt(() -> tous(f.jPanelGestionMoteurResultat, JLabel.class).stream()
                .map(JLabel::getText).filter(t -> t.startsWith("<HTML>REGLE")).findFirst().orElse(""));
        assertTrue(details.startsWith("<HTML>REGLE R1<BR/>SI<BR/>"), details);
        assertTrue(details.contains("ALORS<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; B<BR/>FIN"), details);
        cliquer(declenchees, true);
    }

    @Test
    void grapheDesReglesDeclenchees() throws Exception {
        // Sans règle déclenchée, le graphe est vide et il n'y a rien à enregistrer.
        demarrer();
        // With no rules and no facts, the run fires nothing, so saving the graph only raises the
        // empty-graph message.
        ouvrirGraphe();
        cliquer(f.jPanelGestionMoteurResultatArbre, "Enregistrer...", false);
        assertEquals("Le graphe est vide: aucune règle n'a été déclenchée.", repondre(true).getMessage());

        projetABC();
        demarrer();
        ouvrirGraphe();

        // Vertex labels in model order, edges left out: each fired rule followed by its condition
        // and its conclusion. B therefore appears twice, once for R1 and once for R2.
        JGraph graphe = edt(() -> tous(f.jPanelGestionMoteurResultatArbre, JGraph.class).get(0));
        List<String> etiquettes = edt(() -> {
            List<String> textes = new ArrayList<>();
            GraphModel modele = graphe.getModel();
            for (int i = 0; i < modele.getRootCount(); i++) {
                Object cellule = modele.getRootAt(i);
                if (!(cellule instanceof DefaultEdge)) textes.add(String.valueOf(((DefaultGraphCell) cellule).getUserObject()));
            }
            return textes;
        });
        assertEquals(List.of("R1", "A", "B", "R2", "B", "C"), etiquettes);

        cliquer(f.jPanelGestionMoteurResultatArbre, "Enregistrer...", false);
        choisirFichier(new File(dossier, "graphe"));
        // Saving as "graphe" writes graphe.jpg, which ImageIO must be able to read back.
        assertNotNull(ImageIO.read(new File(dossier, "graphe.jpg")));

        File dossierGraphe = new File(dossier, "graphe2.jpg");
        // A non-empty folder with the image's file name makes the write fail and raises the error
        // dialog.
        new File(dossierGraphe, "occupe").mkdirs();
        cliquer(f.jPanelGestionMoteurResultatArbre, "Enregistrer...", false);
        choisirFichier(dossierGraphe);
        assertEquals("Le graphe n'a pas pu être enregistré.", repondre(true).getMessage());

        Clipboard pressePapier = Toolkit.getDefaultToolkit().getSystemClipboard();
        // The clipboard first holds text, so the image check cannot pass on content left from
        // before.
        pressePapier.setContents(new StringSelection("avant"), null);
        cliquer(f.jPanelGestionMoteurResultatArbre, "Copier dans le presse-papier");
        assertTrue(pressePapier.getContents(null).getTransferData(DataFlavor.imageFlavor) instanceof Image);
    }

    void ouvrirGraphe() {
        cliquer(f.jPanelMenuMoteurResultat, "Graphe");
        attendreOuvert(f.jPanelGestionMoteurResultatArbre);
        attendreOuvert(f.jPanelMenuMoteurResultatArbre);
    }

    @Test
    void testRapideDuMoteur() {
        projetABC();
        moteur();
        // Tester... shows the single test window. Its Tester button runs the engine on the current
        // project and prints the report.
        cliquer(f.jPanelMenuMoteur, "Tester...");
        JFrameTestMoteur test = JFrameTestMoteur.get();
        assertTrue(edt(test::isShowing));

        cliquer(test.getContentPane(), "Tester");
        String rapport = edt(() -> tous(test.getContentPane(), JTextArea.class).get(0).getText());
        // The report lists R1 then R2 as fired, and numbers C as the third fact, tagged with the
        // rule that added it.
        assertTrue(rapport.contains("- Déclenchement des règles ----------------------------------\n     - R1\n\n     - R2\n"), rapport);
        assertTrue(rapport.contains(" Fait n°3: C #AJOUTEE PAR LA REGLE R2\n"), rapport);

        // A window-closing event only hides the test window; the main window stays shown.
        edt(() -> test.dispatchEvent(new WindowEvent(test, WindowEvent.WINDOW_CLOSING)));
        assertFalse(edt(test::isShowing));
        assertTrue(edt(f::isShowing));
    }

    @Test
    void aProposDe() {
        // The menu items are searched among all showing windows, so they are found wherever the
        // opened menu is displayed.
        cliquer(f.getContentPane(), "?");
        // A propos de... opens a modal dialog, so the click is posted without waiting.
        cliquer(edt(() -> boutonAffiche("A propos de...")), false);
        JDialogAProposDe aPropos = dialogue(JDialogAProposDe.class);
        assertTrue(edt(() -> tous(aPropos.getContentPane(), JLabel.class).get(0).getText().contains("AIclips")));
        assertTrue(edt(aPropos::isModal));

        cliquer(aPropos.getContentPane(), "Fermer");
        attendre(() -> !aPropos.isShowing());
    }

    @Test
    void aideEnLigne() {
        cliquer(f.getContentPane(), "?");
        cliquer(edt(() -> boutonAffiche("Aide en ligne...")), false);
        // Cancel is chosen, and only the question's text is checked.
        JOptionPane question = repondre(false);
        assertEquals("Voulez-vous consulter l'aide en ligne?", question.getMessage());
    }

    @Test
    void aideEtStatistiques() {
        String aide = "Cette option permet d'ajouter et modifier la <B>base de règles</B> du projet.";
        // Hovering a main button shows its help in a fade-out label; the test waits until the text
        // is fully shown.
        souris(edt(() -> bouton(f.getContentPane(), "Règles")), MouseEvent.MOUSE_ENTERED);
        attendreTexte(aide);
        JLabel zoneAide = edt(() -> labelAffichant(aide));

        JLabel titreAides = edt(() -> tous(f.getContentPane(), JLabel.class).stream()
                .filter(l -> "Aides".equals(l.getText())).findFirst().get());
        // The +/- toggle is the other label beside the Aides title. One click hides the help zone
        // and shows "+"; a second click restores both.
        JLabel plusMoins = edt(() -> tous(titreAides.getParent(), JLabel.class).stream()
                .filter(l -> l != titreAides).findFirst().get());
        assertEquals("-", edt(plusMoins::getText));
        assertTrue(edt(plusMoins::getHeight) > 0);
        souris(plusMoins, MouseEvent.MOUSE_CLICKED);
        assertFalse(edt(zoneAide::isVisible));
        assertEquals("+", edt(plusMoins::getText));
        souris(plusMoins, MouseEvent.MOUSE_CLICKED);
        assertTrue(edt(zoneAide::isVisible));
        assertEquals("-", edt(plusMoins::getText));

        // The statistics follow each change to the bases.
        formulaireRegle("Ajouter", "R1", "A", "B");
        attendreTexte("Nombre de règles</u>:&nbsp;&nbsp;1");
        formulaireFait("Ajouter", "", "A");
        attendreTexte("Nombre de faits</u>:&nbsp;&nbsp;1");

        // Menu buttons have their own hover help.
        souris(edt(() -> bouton(f.jPanelMenuRegles, "Vider")), MouseEvent.MOUSE_ENTERED);
        attendreTexte("Vide la base de règles.");
        souris(edt(() -> bouton(f.jPanelMenuFaits, "Vider")), MouseEvent.MOUSE_ENTERED);
        attendreTexte("Vide la base de faits.");
    }

    // ------------------------------------------------------------------ branches des travaux

    @Test
    void unRefusOuUnFichierManquantLaisseLeProjetTelQuel() {
        // Deleting the .br and .bf files after saving leaves a project file whose bases cannot be
        // found.
        projetABC();
        enregistrerProjet("demo", "");
        new File(dossier, "demo.br").delete();
        new File(dossier, "demo.bf").delete();
        formulaireRegle("Ajouter", "R3", "C", "D");

        // Refusing Vider keeps all three rules.
        cliquer(f.jPanelMenuRegles, "Vider", false);
        repondre(false);
        assertEquals(List.of("R1", "R2", "R3"), nomsRegles());

        projet();
        // The load is accepted but both bases fail. The name is taken back from the file, while
        // the rules and facts keep their in-memory state.
        saisir(edt(() -> tous(f.jPanelGestionProjet, JTextField.class).get(0)), "autre");
        cliquer(f.jPanelMenuProjet, "Charger...", false);
        choisirFichier(new File(dossier, "demo.prj"));
        repondre(true);
        assertEquals("La base de règles du projet n'a pas pu être chargée.", repondre(true).getMessage());
        assertEquals("La base de faits du projet n'a pas pu être chargée.", repondre(true).getMessage());
        assertEquals("demo", edt(() -> f.getProjet().getNom()));
        assertEquals(List.of("R1", "R2", "R3"), nomsRegles());
        assertEquals(List.of("A"), contenusFaits());

        moteur();
        // With nothing selected, the first Retirer button removes nothing: the engine still has
        // three rules and one fact.
        cliquer(f.jPanelGestionMoteur, "Retirer");
        assertEquals(3, elements(liste(f.jPanelGestionMoteur, 0)).size());
        assertEquals(1, elements(liste(f.jPanelGestionMoteur, 1)).size());
    }
}
