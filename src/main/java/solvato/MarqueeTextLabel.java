package solvato;

/**
 * This is the moving label inside MarqueeLabel, and it follows the owner's font and layout when
 * the look and feel changes.
 */
final class MarqueeTextLabel extends AntialiasedLabel {
    
    private MarqueeLabel owner;
    
    MarqueeTextLabel(MarqueeLabel owner) {
        this.owner=owner;
    }
  
    /** Metodo actualizador de componente */
    @Override
    public final void updateUI() {
        super.updateUI();
        // el constructor del label llama a updateUI() antes de asignar owner
        if (owner == null) {
            return;
        }
        setFont(owner.getFont());
        /* Cuando se cambia el tipo de LookAndFeel en tiempo de ejecucion es necesaria la
         * ejecucion del metodo updateLayout() para recalcular parametros de texto que
         * dibuja el control */
        owner.updateLayout();
    }
    
    
}
