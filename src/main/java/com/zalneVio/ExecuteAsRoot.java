/*
 * Hands the base class a command list set from outside; getCommandsToExecute returns null until
 * setCommands has been called.
 */
package com.zalneVio;

import java.util.ArrayList;

public class ExecuteAsRoot extends ExecuteAsRootBase {
    private ArrayList<String> commands;

    @Override
    protected ArrayList<String> getCommandsToExecute() {
        return commands;
    }

    public void setCommands(ArrayList<String> commands) {
        this.commands = commands;
    }
}
