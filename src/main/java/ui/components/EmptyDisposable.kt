package ui.components
