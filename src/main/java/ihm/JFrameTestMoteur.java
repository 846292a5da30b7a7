package ihm;

import moteur.Inference;

/**
 * Fenetre de test rapide du moteur d'inférence sur le projet courant.
 */
public class JFrameTestMoteur extends javax.swing.JFrame {

    /**
     * The single instance behind get(); stays null until the first call to get().
     */
    private static JFrameTestMoteur jFrameTestMoteur;

    /**
     * Same pattern as JFrameMain.get(): the constructor is private.
     */
    public static JFrameTestMoteur get(){
        // This is not synchronized, so call it only from the event dispatch thread, or two windows
        // could be built.
        if (jFrameTestMoteur == null) jFrameTestMoteur = new JFrameTestMoteur();
        return jFrameTestMoteur;
    }

    /**
     * Constructeur
     */
    private JFrameTestMoteur() {
        // The constructor is private, so the window is reached only through get() and keeps its
        // last report between openings.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPaneResultat = new javax.swing.JScrollPane();
        jTextAreaResultat = new javax.swing.JTextArea();
        jButtonTester = new javax.swing.JButton();

        // Closing only hides the window; the main window goes on.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("Tester le moteur d'inférence - AIclips");

        // Read-only: the area only shows the report.
        jTextAreaResultat.setEditable(false);
        jTextAreaResultat.setColumns(60);
        jTextAreaResultat.setRows(30);
        jScrollPaneResultat.setViewportView(jTextAreaResultat);

        getContentPane().add(jScrollPaneResultat, java.awt.BorderLayout.CENTER);

        jButtonTester.setText("Tester");
        jButtonTester.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonTesterActionPerformed(evt);
            }
        });
        getContentPane().add(jButtonTester, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Lance le moteur sur le projet courant et affiche le rapport du projet traité
     * @param evt
     */
    private void jButtonTesterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonTesterActionPerformed
        // A new engine is built on each click, so runs share no engine state.
        Inference moteur = new Inference();
        moteur.go(JFrameMain.get().getProjet());
        // setText replaces the previous report rather than appending to it.
        jTextAreaResultat.setText(moteur.getProjetTraiteParLeMoteur().toStringAll());
    }//GEN-LAST:event_jButtonTesterActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonTester;
    private javax.swing.JScrollPane jScrollPaneResultat;
    private javax.swing.JTextArea jTextAreaResultat;
    // End of variables declaration//GEN-END:variables

}
