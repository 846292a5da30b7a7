package ihm;

import aiclips.FileChooserFilterImages;

import ihm.composants.JPanelAnimation;

import java.awt.Color;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import models.CopiableImage;

import moteur.Inference;

import org.jgraph.JGraph;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphModel;

import structures.Projet;
import structures.Regle;

public class JPanelGestionMoteurResultatArbre extends JPanelAnimation
{
  
  /* Variables */
  
  /* Graph JGraph */
  protected JGraph graph;
  
  /* Distance en pixel entre chaque étiquette */
  protected int ESPACE_ENTRE_ETIQUETTE = 7;
  
  /* Distance en pixel entre chaque regle */
  protected int ESPACE_ENTRE_REGLES = 25;
  
  /* Taille minimun des étiquettes en nombre de caractères */
  protected int TAILLE_MINIMUN_ETIQUETTE = 5;
  
  /* Collection de couleurs des étiquettes */
  protected Vector<Color> listCouleurEtiquette = new Vector();
  
  /* Permet de stocker les éttiquettes et leur couleur */
  protected HashMap<String,Color> indexTexteColeur = new HashMap();
  
  /* Taille des lettres en pixel */
  protected int tailleLettrePixel = 8;
  
  /* Couleur des étiquettes par defaut */
  protected Color couleurEtiquetteParDefaut;
  
  /** Creates new form JPanelGestionMoteurResultatArbre */
  public JPanelGestionMoteurResultatArbre(JPanel support)
  {
    super(support);
    initComponents();
    
    setDirectionDeplacement(DIRECTION_GAUCHE_A_DROITE);
    
    /* Couleurs pour les étiquettes */
    listCouleurEtiquette.add(new Color(102,102,204));
    listCouleurEtiquette.add(new Color(204,51,51));
    listCouleurEtiquette.add(new Color(255,255,0));
    listCouleurEtiquette.add(new Color(204,102,204));
    listCouleurEtiquette.add(new Color(51,204,51));
    listCouleurEtiquette.add(new Color(51,204,204));
    listCouleurEtiquette.add(new Color(180,180,180));
    listCouleurEtiquette.add(new Color(255,127,0));
    listCouleurEtiquette.add(new Color(255,85,127));
    
    /* Initialise le Graph JGraph */
    initGraph();
  }
  
  /**
   * Effectuer les actions necessaire à l'entré dans le panel
   */
  @Override
  public void open()
  {
    // Each entry into the panel rebuilds the graph, so it reflects the latest engine result.
    super.open();

    /* Abandon du graphe précédent */
    graph = null;
    
    /* Installe le modele JGraph et calcul la position des étiquettes */
    creationETcalculPositionEtiquettes();
  }
  
  
  /********************************************************************************/
  /* Fonctions protected ** INTERNE */
  /********************************************************************************/
  
  /**
   * Initialise et installe le Graph JGraph dans jScrollPane
   */
  protected void initGraph()
  {
    GraphModel model = new DefaultGraphModel();
    graph = new JGraph(model);
    
    // The graph replaces jPanelSupport as the viewport view, so the titled support panel is not
    // visible while the graph is shown.
    jScrollPane.setViewportView(graph);
    
    /* Paramètres facultatifs des options */
    graph.setCloneable(true);
    // Enable edit without final RETURN keystroke
    graph.setInvokesStopCellEditing(true);
    // Edges dropped on a cell connect to its default port.
    graph.setJumpToDefaultPort(true);
  }
  
  /**
   * Installe le modele JGraph et calcul la position des étiquettes
   */
  void creationETcalculPositionEtiquettes()
  {
    /* Définitation du model pour le graphe JGraph */
    initGraph();
    
    /* Index des étiquettes et de leur couleurs */
    indexTexteColeur.clear();
    int indexCourant = 0;
    
    /* Récupération du projet en cours d'utilisation */
    Inference moteur = JFrameMain.get().getJPanelGestionMoteur().getMoteurInference();
    Projet projet = moteur.getProjetTraiteParLeMoteur();
    
    /* Position de départ de l'affichage */
    int positionX = 30;
    int positionY = 120;
    
    /* Hauteur du graph */
    int hauteurGraph = 100;
    
    /* Sélection de l'affichage vertical */
    if(jCheckBoxVertical.isSelected() == true)
    {
      // Vertical mode starts at the top. Horizontal mode starts at y = 120, which leaves room
      // above the row.
      positionY = 30;
    }
    
    /* Couleur des étiquettes par defaut */
    if(jCheckBoxCouleurs.isSelected() == true)
    {
      // With colours on, rule boxes and tenth-and-later coloured labels get this light grey. With
      // colours off everything stays null, so no vertex is filled.
      couleurEtiquetteParDefaut = new Color(240,240,240);
    }else{
      couleurEtiquetteParDefaut = null;
    }
      
    /* Collection de régles qui ont été déclenchées */
    Vector<Regle> vRegle = projet.getDeclenchementRegles();
    
    /* Cherche les étiquettes de chaque régle qui vont être celle qui auront des couleurs (les autres resteront par defaut) */
    if(jCheckBoxCouleurs.isSelected() == true)
    {
      for(int i=0; i<vRegle.size(); i++)
      {
        /* Récupération de la régle */
        Regle regle = vRegle.elementAt(i);
        
        /* Récupération des étiquettes */
        Vector<String> vSi = regle.getListeSi();
        Vector<String> vAlors = regle.getListeAlors();
        
        /* Parcours des étiquettes si de la régle */
        for(int j=0; j<vSi.size(); j++)
        {
          String si = vSi.elementAt(j);
          
          /* Met dans l'index l'étiquette si celle-ci n'y est pas déjà */
          if(indexTexteColeur.containsKey(si) == false) indexTexteColeur.put(si,null);
          
          /* Si l'étiquettte est déjà dans la liste et qu'elle n'a pas été coloré, la colore */
          else if(indexTexteColeur.containsKey(si) == true && indexTexteColeur.get(si) == null)
          {
            /* Suppression de l'étiquette dans la listes */
            indexTexteColeur.remove(si);
            
            /* Recuperation de la couleur dans l'index de couleur */
            indexTexteColeur.put(si,getCouleurEtiquette(indexCourant));
            
            /* Mise à jour du curseur sur la couleur */
            indexCourant++;
          }
        }
        
        /* Parcours des étiquettes alors de la régle */
        for(int j=0; j<vAlors.size(); j++)
        {
          String alors = vAlors.elementAt(j);
          
          /* Met dans l'index l'étiquette alors celle-ci n'y est pas déjà */
          if(indexTexteColeur.containsKey(alors) == false) indexTexteColeur.put(alors,null);
          
          /* Si l'étiquettte est déjà dans la liste et qu'elle n'a pas été coloré, la colore */
          else if(indexTexteColeur.containsKey(alors) == true && indexTexteColeur.get(alors) == null)
          {
            /* Suppression de l'étiquette dans la listes */
            indexTexteColeur.remove(alors);
            
            /* Recuperation de la couleur dans l'index de couleur */
            indexTexteColeur.put(alors,getCouleurEtiquette(indexCourant));
            
            /* Mise à jour du curseur sur la couleur */
            indexCourant++;
          }
        }
      }
    }
    
    /* Parcour de chaque régle */
    for(int i=0; i<vRegle.size(); i++)
    {
      /* Récupération de la régle */
      Regle regle = vRegle.elementAt(i);
      
      /* Récupération des étiquettes */
      Vector<String> vSi = regle.getListeSi();
      Vector<String> vAlors = regle.getListeAlors();
      
      /* Calcul de la taille des étiquettes Si */
      int sommeSi = 0;
      for(int j=0; j<vSi.size(); j++)
      {
        /* Recupère l'étiquette si * sa taille minimun */
        String si = vSi.elementAt(j);
        int taille = getTailleTexteEtiquetteMinimun(si);
        
        /* Cumul les tailles des étiquettes en lettre */
        sommeSi += taille;
      }
      
      /* Calcul de la taille des étiquettes Alors */
      int sommeAlors = 0;
      for(int j=0; j<vAlors.size(); j++)
      {
        /* Recupère l'étiquette alors * sa taille minimun */
        String alors = vAlors.elementAt(j);
        int taille = getTailleTexteEtiquetteMinimun(alors);
        
        /* Cumul les tailles des étiquettes en lettre */
        sommeAlors += taille;
      }
      
      /* Calcul la taille réelle en pixel des étiquettes */
      int tailleTotalEtiquetteSi = ((sommeSi * tailleLettrePixel) + ((vSi.size() - 1) * ESPACE_ENTRE_ETIQUETTE));
      int tailleTotalEtiquetteAlors = ((sommeAlors * tailleLettrePixel) + ((vAlors.size() - 1) * ESPACE_ENTRE_ETIQUETTE));
      
      /* Caclule la taille réelle de l'étiquette de la régle en pixels */
      int tailleEtiquetteRegle = getTailleTexteEtiquetteMinimun(regle.getNom()) * tailleLettrePixel;
      
      /* Cherche la plus grande entre la taille des étiquettes Si et Alors de la régle et ajoute la taille de l'étiquette de la régle si elle est plus grande */
      int tailleMax;
      // tailleMax is the widest of the "si" row, the "alors" row and the rule box. It sets both
      // the column width of the rule and the centring of the other rows.
      if(tailleTotalEtiquetteSi > tailleTotalEtiquetteAlors) tailleMax = tailleTotalEtiquetteSi;
      else tailleMax = tailleTotalEtiquetteAlors;
      if(tailleMax < tailleEtiquetteRegle) tailleMax = tailleEtiquetteRegle;
      
      /* Calcul de l'endroit ou va se trouver la premiére étiquette Si et Alors de la régle centrée par rapport à l'étiquette de la régle */
      int PostionSi = (tailleMax - tailleTotalEtiquetteSi) / 2;
      int PostionAlors = (tailleMax - tailleTotalEtiquetteAlors) / 2;
      
      /* Si orientation vertical */
      if(jCheckBoxVertical.isSelected() == true)
      {
        // In vertical mode each rule is centred on x = 325, half the 650 px width given to
        // jScrollPane. This overwrites any positionX left by the previous rule.
        positionX = 325 - (tailleMax / 2);
      }
      
      /* Ajout de l'étiquette Regle */
      DefaultGraphCell cellRegle = createVertex(regle.getNom(), positionX + (tailleMax / 2) - (tailleEtiquetteRegle / 2), positionY + (hauteurGraph / 2), tailleEtiquetteRegle, 20, couleurEtiquetteParDefaut, false);
      graph.getGraphLayoutCache().insert(cellRegle);
      
      /* Ajoute les étiquettes Si */
      for(int j=0; j<vSi.size(); j++)
      {
        /* Récupère l'étiquette si */
        String si = vSi.elementAt(j);
        int taille = getTailleTexteEtiquetteMinimun(si) * tailleLettrePixel;
        
        /* Récupération de la couleur / null si pas de couleur */
        Color couleur = indexTexteColeur.get(si);
        
        /* Ajoute l'étiquette dans JGraph si */
        DefaultGraphCell cellSi = createVertex(si, positionX + PostionSi, positionY, taille, 20, couleur, false);
        
        /* Ajoute une flèche entre l'étiquette Si et l'étiquette Regle */
        DefaultEdge edge = new DefaultEdge();
        // Child 0 is the port added by createVertex. Edges attach to ports, not to cells, so every
        // vertex must come from createVertex before it is linked.
        edge.setSource(cellSi.getChildAt(0));
        edge.setTarget(cellRegle.getChildAt(0));
        int arrow = GraphConstants.ARROW_CLASSIC;
        GraphConstants.setLineEnd(edge.getAttributes(), arrow);
        GraphConstants.setEndFill(edge.getAttributes(), false);
        
        // The vertex is inserted before the edge so both ends of the edge already exist in the
        // layout cache.
        graph.getGraphLayoutCache().insert(cellSi);
        graph.getGraphLayoutCache().insert(edge);
        
        /* Déplace la position suivante de l'étiquette Si */
        PostionSi += taille + ESPACE_ENTRE_ETIQUETTE;
      }
      
      /* Ajoute les étiquettes Alors */
      for(int j=0; j<vAlors.size(); j++)
      {
        /* Récupère l'étiquette alors */
        String alors = vAlors.elementAt(j);
        int taille = getTailleTexteEtiquetteMinimun(alors) * tailleLettrePixel;
        
        /* Récupération de la couleur / null si pas de couleur */
        Color couleur = indexTexteColeur.get(alors);
        
        /* Ajoute l'étiquette dans JGraph alors */
        DefaultGraphCell cellAlors = createVertex(alors, positionX + PostionAlors, positionY + hauteurGraph, taille, 20, couleur, false);
        
        /* Ajoute une flèche entre l'étiquette Regle et l'étiquette Alors */
        DefaultEdge edge = new DefaultEdge();
        edge.setSource(cellRegle.getChildAt(0));
        edge.setTarget(cellAlors.getChildAt(0));
        int arrow = GraphConstants.ARROW_CLASSIC;
        GraphConstants.setLineEnd(edge.getAttributes(), arrow);
        GraphConstants.setEndFill(edge.getAttributes(), false);
        
        graph.getGraphLayoutCache().insert(cellAlors);
        graph.getGraphLayoutCache().insert(edge);
        
        /* Déplace la position suivante de l'étiquette Alors */
        PostionAlors += taille + ESPACE_ENTRE_ETIQUETTE;
      }
      
      /* Ajoute de l'espace entre chaque régle et déplacement de la position de l'affiche à la régle suivante */
      if(jCheckBoxVertical.isSelected() == false)
      {
        // Horizontal mode puts the next rule to the right, after the widest row and a 25 px gap.
        positionX += tailleMax + ESPACE_ENTRE_REGLES;
      }else{
        // Vertical mode moves down 100 + 25 * 3 = 175 px per rule. The X set on the next line is
        // replaced by the centring at the top of the loop.
        positionY += hauteurGraph + (ESPACE_ENTRE_REGLES * 3);
        positionX = (jPanelSupport.getWidth() / 2);
      }
    }
  }
  
  /**
   * Retourne la taille de texte minimun en fonction du texte entrée
   */
  protected int getTailleTexteEtiquetteMinimun(String texte)
  {
    /* Si la taille du texte si inférieure à la taille minimum d'une étiquette, retourne la taille minimum d'une étiquette sinon retourne la taille du texte */
    if(texte.length() < TAILLE_MINIMUN_ETIQUETTE) return TAILLE_MINIMUN_ETIQUETTE;
    else return texte.length();
  }
  
  /**
   * Retourne la couleur de l'étiquette en fonction de l'index dans la liste des couleurs
   */
  protected Color getCouleurEtiquette(int index)
  {
    // Indexes from 0 to 8 map to the nine palette entries. From the tenth coloured label on, this
    // returns couleurEtiquetteParDefaut, which is light grey with colours on and null (no fill)
    // with colours off. A negative index is never passed by the shown callers.
    Color couleur;
    
    if(index < listCouleurEtiquette.size()) couleur = listCouleurEtiquette.get(index);
    else couleur = couleurEtiquetteParDefaut;
    
    return couleur;
  }
  
  /**
   * Crée une étiquette JGraph
   */
  public static DefaultGraphCell createVertex(String name, double x, double y, double w, double h, Color bg, boolean raised) 
  {
    // Create vertex with the given name
    DefaultGraphCell cell = new DefaultGraphCell(name);
    // Set bounds
    GraphConstants.setBounds(cell.getAttributes(), new Rectangle2D.Double(x, y, w, h));
    // Set fill color
    if (bg != null) 
    {
      // The colour is set as a gradient colour and opaque is set true; without opaque no fill is
      // painted.
      GraphConstants.setGradientColor(cell.getAttributes(), bg);
      GraphConstants.setOpaque(cell.getAttributes(), true);
    }
    // Set raised border
    if (raised) GraphConstants.setBorder(cell.getAttributes(), BorderFactory.createRaisedBevelBorder());
    // Else set black border
    else GraphConstants.setBorderColor(cell.getAttributes(), Color.black);

    // Add a Port
    cell.addPort();
    // Return the cell
    return cell;
  }

  /** This method is called from within the constructor to
   * initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is
   * always regenerated by the Form Editor.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {
    jScrollPane = new javax.swing.JScrollPane();
    jPanelSupport = new javax.swing.JPanel();
    jButtonPressePapier = new javax.swing.JButton();
    jCheckBoxCouleurs = new javax.swing.JCheckBox();
    jCheckBoxVertical = new javax.swing.JCheckBox();
    jButtonEnregistrer = new javax.swing.JButton();

    setBackground(new java.awt.Color(247, 247, 247));
    setLayout(null);

    jPanelSupport.setBackground(new java.awt.Color(255, 255, 255));
    jPanelSupport.setBorder(javax.swing.BorderFactory.createTitledBorder("Graphe de déclenchement des règles"));
    jPanelSupport.setLayout(null);
    jScrollPane.setViewportView(jPanelSupport);

    add(jScrollPane);
    jScrollPane.setBounds(0, 0, 650, 490);

    jButtonPressePapier.setText("Copier dans le presse-papier");
    jButtonPressePapier.setOpaque(false);
    jButtonPressePapier.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        jButtonPressePapierMouseEntered(evt);
      }
    });
    jButtonPressePapier.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonPressePapierActionPerformed(evt);
      }
    });
    add(jButtonPressePapier);
    jButtonPressePapier.setBounds(471, 500, 169, 23);

    jCheckBoxCouleurs.setSelected(true);
    jCheckBoxCouleurs.setText("Affichier les couleurs");
    jCheckBoxCouleurs.setOpaque(false);
    jCheckBoxCouleurs.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBoxCouleursActionPerformed(evt);
      }
    });
    add(jCheckBoxCouleurs);
    jCheckBoxCouleurs.setBounds(10, 500, 130, 23);

    jCheckBoxVertical.setText("Affichage vertical");
    jCheckBoxVertical.setOpaque(false);
    jCheckBoxVertical.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBoxVerticalActionPerformed(evt);
      }
    });
    add(jCheckBoxVertical);
    jCheckBoxVertical.setBounds(170, 500, 130, 23);

    jButtonEnregistrer.setText("Enregistrer...");
    jButtonEnregistrer.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        jButtonEnregistrerMouseEntered(evt);
      }
    });
    jButtonEnregistrer.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonEnregistrerActionPerformed(evt);
      }
    });
    add(jButtonEnregistrer);
    jButtonEnregistrer.setBounds(366, 500, 97, 23);
  }// </editor-fold>//GEN-END:initComponents

  private void jButtonPressePapierActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonPressePapierActionPerformed
  {//GEN-HEADEREND:event_jButtonPressePapierActionPerformed
    Clipboard clipboard = getToolkit().getSystemClipboard();
    // Renders the whole graph on white with a 4 px inset, independent of the scroll position.
    BufferedImage image = graph.getImage(Color.WHITE, 4);
    // With no rule fired the graph has no cell and getImage gives no image.
    if(image == null)
    {
      JFrameMain.get().afficheErreur("Le graphe est vide: aucune règle n'a été déclenchée.");
      return;
    }
    
    CopiableImage ci = new CopiableImage(image);
    clipboard.setContents(ci,null);
    
    JFrameMain.get().setTexteAide("Le graph vient d'être envoyé dans le presse-papier.");
  }//GEN-LAST:event_jButtonPressePapierActionPerformed

  /**
   * The colour and layout toggles both trigger a full rebuild, since colours and positions are
   * computed together.
   */
  private void jCheckBoxCouleursActionPerformed(java.awt.event.ActionEvent evt)// GEN-FIRST:event_jCheckBoxCouleursActionPerformed
  {// GEN-HEADEREND:event_jCheckBoxCouleursActionPerformed
     /* Mise à jour des étiquettes à coloré si besoin en fonction de l'état de la case couleur et du positionnement */
    creationETcalculPositionEtiquettes();
  }// GEN-LAST:event_jCheckBoxCouleursActionPerformed

  private void jCheckBoxVerticalActionPerformed(java.awt.event.ActionEvent evt)// GEN-FIRST:event_jCheckBoxVerticalActionPerformed
  {// GEN-HEADEREND:event_jCheckBoxVerticalActionPerformed
     /* Mise à jour des étiquettes à coloré si besoin en fonction de l'état de la case couleur et du positionnement */
    creationETcalculPositionEtiquettes();
  }// GEN-LAST:event_jCheckBoxVerticalActionPerformed

  private void jButtonEnregistrerActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonEnregistrerActionPerformed
  {//GEN-HEADEREND:event_jButtonEnregistrerActionPerformed
    BufferedImage image = graph.getImage(Color.WHITE, 4);
    // With no rule fired the graph has no cell and getImage gives no image.
    if(image == null)
    {
      JFrameMain.get().afficheErreur("Le graphe est vide: aucune règle n'a été déclenchée.");
      return;
    }
    
    /* Instancie le JFileChooser avec le répertoire courant et un filtre de fichier pour les images */
    String path = System.getProperty("user.dir");
    JFileChooser fc = new JFileChooser(path);
    fc.setFileFilter(new FileChooserFilterImages());
    
    /* Ouverture d'une boite de dialogue */
    int returnVal = fc.showSaveDialog(this);
    
    /* Fichier choisie */
    if(returnVal == JFileChooser.APPROVE_OPTION)
    {
      File file = fc.getSelectedFile();
      
      try
      {
        // The extension test only looks for ".jpg" anywhere in the name. Names ending in ".jpeg"
        // or ".JPG" get ".jpg" appended.
        if(file.getName().contains(".jpg") == false)
        {
          file = new File(file.getAbsoluteFile() + ".jpg");
        }
        
        // Written as JPEG, so the white background from getImage matters: JPEG stores no
        // transparency.
        ImageIO.write(image, "jpg", file);
      }
      catch (FileNotFoundException ex)
      {
        Logger.getLogger(JFrameTestMoteur.class.getName()).log(Level.SEVERE, null, ex);
        JFrameMain.get().afficheErreur("Le graphe n'a pas pu être enregistré.");
      }
      catch (IOException ex)
      {
        Logger.getLogger(JFrameTestMoteur.class.getName()).log(Level.SEVERE, null, ex);
        JFrameMain.get().afficheErreur("Le graphe n'a pas pu être enregistré.");
      }
    }
  }//GEN-LAST:event_jButtonEnregistrerActionPerformed

  private void jButtonPressePapierMouseEntered(java.awt.event.MouseEvent evt)//GEN-FIRST:event_jButtonPressePapierMouseEntered
  {//GEN-HEADEREND:event_jButtonPressePapierMouseEntered
    JFrameMain.get().setTexteAide("Envoie dans le presse-papier du système d'exploiration le graphe sous forme d'une image.<BR/><BR/>Vous pouvez coller facilement l'image dans Word par exemple.");
  }//GEN-LAST:event_jButtonPressePapierMouseEntered

  private void jButtonEnregistrerMouseEntered(java.awt.event.MouseEvent evt)//GEN-FIRST:event_jButtonEnregistrerMouseEntered
  {//GEN-HEADEREND:event_jButtonEnregistrerMouseEntered
    JFrameMain.get().setTexteAide("Enregistre le graphe dans un fichier image JPG.");
  }//GEN-LAST:event_jButtonEnregistrerMouseEntered

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton jButtonEnregistrer;
  private javax.swing.JButton jButtonPressePapier;
  private javax.swing.JCheckBox jCheckBoxCouleurs;
  private javax.swing.JCheckBox jCheckBoxVertical;
  private javax.swing.JPanel jPanelSupport;
  private javax.swing.JScrollPane jScrollPane;
  // End of variables declaration//GEN-END:variables
  
}
