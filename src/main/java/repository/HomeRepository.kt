package repository

import app.di2.HomeDependencies
import app.di2.GameDependencies

/** The home view model's repository: the home data source, API and preferences that the factory hands it. */
typealias HomeRepository = HomeDependencies

/** The game view model's repository: the game data source, API and preferences that the factory hands it. */
typealias GameRepository = GameDependencies
