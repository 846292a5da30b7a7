package ihm;

/**
 * Boite de dialogue "A propos de...".
 */
public class JDialogAProposDe extends javax.swing.JDialog {

    /**
     * Constructeur
     * @param parent fenetre au dessus de laquelle la boite est placée
     * @param modal true pour une boite modale
     */
    public JDialogAProposDe(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // This runs after initComponents because pack() must have sized the dialog before it can
        // be centred on the parent.
        setLocationRelativeTo(parent);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabelAProposDe = new javax.swing.JLabel();
        jButtonFermer = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog, the same as the Fermer button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("A propos de...");
        setResizable(false);

        jLabelAProposDe.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelAProposDe.setText("<HTML><CENTER><H2>AIclips</H2>Moteur d'inférences à chaînage avant</CENTER></HTML>");
        jLabelAProposDe.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 30, 20, 30));
        getContentPane().add(jLabelAProposDe, java.awt.BorderLayout.CENTER);

        jButtonFermer.setText("Fermer");
        jButtonFermer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFermerActionPerformed(evt);
            }
        });
        getContentPane().add(jButtonFermer, java.awt.BorderLayout.SOUTH);

        // Sizes the dialog from the label text and its empty border. Since the dialog is not
        // resizable, this size stays.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Ferme la boite de dialogue
     * @param evt
     */
    private void jButtonFermerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonFermerActionPerformed
        // The dialog is released, not kept hidden, so each new JDialogAProposDe builds its
        // components again.
        dispose();
    }//GEN-LAST:event_jButtonFermerActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonFermer;
    private javax.swing.JLabel jLabelAProposDe;
    // End of variables declaration//GEN-END:variables

}
