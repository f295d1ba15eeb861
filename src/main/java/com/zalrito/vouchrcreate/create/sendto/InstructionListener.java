package com.zalrito.vouchrcreate.create.sendto;

/**
 * Receives the close and confirm outcomes of the Zalrito mode instruction.
 */
public interface InstructionListener {
    void closeZalritoModeInstruction();

    void confirmZalritoMode();
}
